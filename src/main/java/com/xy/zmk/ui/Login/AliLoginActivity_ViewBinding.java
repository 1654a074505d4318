/*
 * Binds AliLoginActivity's WebView, title text and back arrow from the layout, and routes
 * back-arrow clicks to the activity's onClick. Only the back arrow gets a listener, so only its
 * view is kept in a field for unbind to detach. unbind nulls all three activity fields and throws
 * if called again.
 */
package com.xy.zmk.ui.Login;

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

public class AliLoginActivity_ViewBinding implements Unbinder {
    private AliLoginActivity target;

    private View view2131231285;

    @UiThread
    public AliLoginActivity_ViewBinding(AliLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliLoginActivity_ViewBinding(final AliLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout mismatches surface at bind time.
        target.noviceWebview = Utils.findRequiredViewAsType(source, R.id.noviceTutorial_webview, "field 'noviceWebview'", WebView.class);
        target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
        target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
        view2131231285 = view;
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
        AliLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noviceWebview = null;
        target.titlebar_name = null;
        target.titlebar_back = null;

        // Detaching the listener drops the anonymous class that holds the activity, so the view no
        // longer references it.
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
    }
}
