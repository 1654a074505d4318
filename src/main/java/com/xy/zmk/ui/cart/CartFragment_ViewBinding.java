/*
 * Looks up CartFragment's web view, error and login layouts and login button and stores them in
 * its fields, and routes clicks on the button to CartFragment.onClick; unbind reverses both.
 */
package com.xy.zmk.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View aliLoginBtnView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.shopCartWebview = Utils.findRequiredViewAsType(source, R.id.shopCart_webview, "field 'shopCartWebview'", WebView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_lay, "field 'errorLayout'", LinearLayout.class);
    target.aliLoginLayout = Utils.findRequiredViewAsType(source, R.id.ali_login_lay, "field 'aliLoginLayout'", LinearLayout.class);
    // The button is looked up once, used for both the field and the click listener, and kept in
    // aliLoginBtnView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.ali_login_btn, "field 'aliLogin' and method 'onClick'");
    target.aliLogin = Utils.castView(view, R.id.ali_login_btn, "field 'aliLogin'", Button.class);
    aliLoginBtnView = view;
    // DebouncingOnClickListener drops taps that follow each other too quickly, so a double tap
    // does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCartWebview = null;
    target.errorLayout = null;
    target.aliLoginLayout = null;
    target.aliLogin = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    aliLoginBtnView.setOnClickListener(null);
    aliLoginBtnView = null;
  }
}
