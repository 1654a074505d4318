/*
 * Connects IncomeActivity's annotated fields to views in its window, and sends clicks on five of
 * those views to its onClick. The one-argument constructor uses the activity's decor view as the
 * search root. The two-argument constructor finds each required view by id and casts it to its
 * field type. For each clickable view it keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards the click. unbind undoes all of this in turn.
 */
package com.xy.zmk.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value marks the bindings as cleared.
   */
  private IncomeActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View titlebarBackView;
  private View txBtnView;
  private View orderDetailsRlView;
  private View incomeDetailsRlView;
  private View txDetailsRlView;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Searches the whole window, so this constructor must run after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    // The view is found once as a plain View so it can take a listener, and then cast for the
    // typed field. The description string names the field and method in the error raised if the
    // view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
    titlebarBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.all_income_tv = Utils.findRequiredViewAsType(source, R.id.all_income_tv, "field 'all_income_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_btn, "field 'tx_btn' and method 'onClick'");
    target.tx_btn = Utils.castView(view, R.id.tx_btn, "field 'tx_btn'", TextView.class);
    txBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These amount views are only assigned and take no listener, matching the ids left out of the
    // @OnClick list.
    target.today_pre_amount = Utils.findRequiredViewAsType(source, R.id.today_pre_amount, "field 'today_pre_amount'", TextView.class);
    target.un_settle_amount = Utils.findRequiredViewAsType(source, R.id.un_settle_amount, "field 'un_settle_amount'", TextView.class);
    target.last_month_settle_amount = Utils.findRequiredViewAsType(source, R.id.last_month_settle_amount, "field 'last_month_settle_amount'", TextView.class);
    target.last_month_pre_amount = Utils.findRequiredViewAsType(source, R.id.last_month_pre_amount, "field 'last_month_pre_amount'", TextView.class);
    target.this_month_settle_amount = Utils.findRequiredViewAsType(source, R.id.this_month_settle_amount, "field 'this_month_settle_amount'", TextView.class);
    target.this_month_pre_amount = Utils.findRequiredViewAsType(source, R.id.this_month_pre_amount, "field 'this_month_pre_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_rl, "field 'order_details_rl' and method 'onClick'");
    target.order_details_rl = Utils.castView(view, R.id.order_details_rl, "field 'order_details_rl'", RelativeLayout.class);
    orderDetailsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_details_rl, "field 'income_details_rl' and method 'onClick'");
    target.income_details_rl = Utils.castView(view, R.id.income_details_rl, "field 'income_details_rl'", RelativeLayout.class);
    incomeDetailsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_details_rl, "field 'tx_details_rl' and method 'onClick'");
    target.tx_details_rl = Utils.castView(view, R.id.tx_details_rl, "field 'tx_details_rl'", RelativeLayout.class);
    txDetailsRlView = view;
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
    IncomeActivity target = this.target;
    // Calling unbind a second time throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_name = null;
    target.titlebar_back = null;
    target.balance_tv = null;
    target.all_income_tv = null;
    target.tx_btn = null;
    target.today_pre_amount = null;
    target.un_settle_amount = null;
    target.last_month_settle_amount = null;
    target.last_month_pre_amount = null;
    target.this_month_settle_amount = null;
    target.this_month_pre_amount = null;
    target.order_details_rl = null;
    target.income_details_rl = null;
    target.tx_details_rl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    txBtnView.setOnClickListener(null);
    txBtnView = null;
    orderDetailsRlView.setOnClickListener(null);
    orderDetailsRlView = null;
    incomeDetailsRlView.setOnClickListener(null);
    incomeDetailsRlView = null;
    txDetailsRlView.setOnClickListener(null);
    txDetailsRlView = null;
  }
}
