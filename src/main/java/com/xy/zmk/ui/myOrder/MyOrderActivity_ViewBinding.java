/*
 * Binds MyOrderActivity's tab layout, pager, title text and back image by id, and routes
 * back-image clicks to the activity's onClick. It keeps the back view so unbind can remove its
 * listener. unbind nulls the four fields and throws if it was already called.
 */
package com.xy.zmk.ui.myOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view2131231285;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view holds the layout only after setContentView, which is why ButterKnife.bind
    // follows it in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different class, so
    // layout changes must keep these ids and types.
    target.my_order_tabs = Utils.findRequiredViewAsType(source, R.id.my_order_tabs, "field 'my_order_tabs'", TabLayout.class);
    target.my_order_vp = Utils.findRequiredViewAsType(source, R.id.my_order_vp, "field 'my_order_vp'", ViewPager.class);
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
    view2131231285 = view;
    // Debounced so a burst of taps calls finish only once.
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
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_order_tabs = null;
    target.my_order_vp = null;
    target.titlebar_name = null;
    target.titlebar_back = null;

    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
