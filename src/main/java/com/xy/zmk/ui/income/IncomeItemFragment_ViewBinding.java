/*
 * Finds the fragment's four views under the inflated root and assigns them to its fields. The
 * fragment keeps the returned Unbinder and calls unbind from onDestroyView. unbind nulls the
 * fields and the target, so a repeated call throws.
 */
package com.xy.zmk.ui.income;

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

/**
 * 收入明细
 */
public class IncomeItemFragment_ViewBinding implements Unbinder {
  private IncomeItemFragment target;

  @UiThread
  public IncomeItemFragment_ViewBinding(IncomeItemFragment target, View source) {
    this.target = target;

    target.income_nestedScrollView = Utils.findRequiredViewAsType(source, R.id.income_nestedScrollView, "field 'income_nestedScrollView'", NestedScrollView.class);
    target.income_rv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'income_rv'", RecyclerView.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeItemFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_nestedScrollView = null;
    target.income_rv = null;
    target.no_info_tv = null;
    target.no_info = null;
  }
}
