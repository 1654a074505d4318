/*
 * Wraps a Dialog that shows a spinner and can be cancelled by the user. dismiss() does nothing
 * when the dialog is not showing.
 */
package com.xy.zmk.ui.dialog.kyloading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.xy.zmk.R;

/**
 * 加载中对话框
 */
public class KyLoadingBuilder {
    private final Dialog dialog;

    public KyLoadingBuilder(Context context) {
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
