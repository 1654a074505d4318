/*
 * Binds the tutorial activity's title text, back button and web view by id when constructed. It
 * also wires the back button's click to target.onClick through a DebouncingOnClickListener.
 * unbind() reverses this: it nulls the target's view fields, removes the click listener and
 * forgets the target, so a second unbind throws.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

/**
 * ButterKnife binding, written by hand in the form of the generated ones.
 */
public class NoviceTutorialActivity_ViewBinding implements Unbinder {
    private NoviceTutorialActivity target;

    /**
     * Keeps the back button so unbind can remove its listener.
     */
    private View view2131231285;

    @UiThread
    public NoviceTutorialActivity_ViewBinding(NoviceTutorialActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceTutorialActivity_ViewBinding(final NoviceTutorialActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
        // Throws if the id is missing; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
        target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
        view2131231285 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noviceWebview = Utils.findRequiredViewAsType(source, R.id.noviceTutorial_webview, "field 'noviceWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceTutorialActivity target = this.target;
        // target doubles as the bound flag. It is nulled below, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar_name = null;
        target.titlebar_back = null;
        target.noviceWebview = null;

        view2131231285.setOnClickListener(null);
        view2131231285 = null;
    }
}
