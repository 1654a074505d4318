/*
 * Connects AliDailogActivity's two Button fields to their views and sends clicks on both to its
 * single onClick, which tells them apart by view id. The constructor looks up each required view,
 * casts it to Button and keeps its own reference so unbind can detach the listener later. unbind
 * clears the activity's fields and these references, and it can run only once.
 */
package com.xy.zmk.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class AliDailogActivity_ViewBinding implements Unbinder {
    private AliDailogActivity target;

    private View view2131230905;
    private View view2131230904;

    @UiThread
    public AliDailogActivity_ViewBinding(AliDailogActivity target) {
        // With no explicit root, views are searched under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliDailogActivity_ViewBinding(final AliDailogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
        target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", Button.class);
        view2131230905 = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks and hands the clicked view
        // to onClick, where its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_no, "field 'dialog_no' and method 'onClick'");
        target.dialog_no = Utils.castView(view, R.id.dialog_no, "field 'dialog_no'", Button.class);
        view2131230904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AliDailogActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_ok = null;
        target.dialog_no = null;

        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131230904.setOnClickListener(null);
        view2131230904 = null;
    }
}
