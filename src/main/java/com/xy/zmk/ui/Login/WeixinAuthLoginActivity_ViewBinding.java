/*
 * Connects WeixinAuthLoginActivity's wxLogin and exemption_instruction fields to its layout views
 * and routes clicks on both to the activity's onClick. Each view is looked up under the source
 * view, required to exist, cast and assigned. It is also kept so that unbind can remove its
 * listener, and unbind nulls the fields and may run only once.
 */
package com.xy.zmk.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class WeixinAuthLoginActivity_ViewBinding implements Unbinder {
  private WeixinAuthLoginActivity target;

  private View wxLoginView;

  private View exemptionInstructionView;

  @UiThread
  public WeixinAuthLoginActivity_ViewBinding(WeixinAuthLoginActivity target) {
    // Searches the whole activity window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeixinAuthLoginActivity_ViewBinding(final WeixinAuthLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if R.id.wx_login is missing. The view is
    // fetched once because it gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", Button.class);
    wxLoginView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exemption_instruction, "field 'exemption_instruction' and method 'onClick'");
    target.exemption_instruction = Utils.castView(view, R.id.exemption_instruction, "field 'exemption_instruction'", TextView.class);
    exemptionInstructionView = view;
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
    WeixinAuthLoginActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLogin = null;
    target.exemption_instruction = null;

    // Detaching listeners lets the views drop their references to the activity.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    exemptionInstructionView.setOnClickListener(null);
    exemptionInstructionView = null;
  }
}
