/*
 * Looks up OrderFragment's scroll view, RecyclerView, placeholder text and placeholder frame in
 * the fragment's inflated root and assigns them to its fields. With no click bindings there is
 * nothing to detach, so unbind only nulls the fields, and a second call throws.
 */
package com.xy.zmk.ui.myOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.order_nestedScrollView = Utils.findRequiredViewAsType(source, R.id.order_nestedScrollView, "field 'order_nestedScrollView'", NestedScrollView.class);
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_nestedScrollView = null;
    target.order_rv = null;
    target.no_info_tv = null;
    target.no_info = null;
  }
}
