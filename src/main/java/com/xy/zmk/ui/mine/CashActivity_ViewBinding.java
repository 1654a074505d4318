/*
 * Connects CashActivity to its inflated layout: it finds each required view by id, stores it in
 * the activity's fields and attaches debounced click listeners that all forward to onClick. The
 * single-argument constructor searches the window's decor view, so binding must happen after
 * setContentView. unbind undoes everything and works only once.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View cashAllView;

  private View titleBarBackView;

  private View cashTypeLayView;

  private View btnCashView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // The window's decor view is used as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing or the view is the wrong type.
    target.balance_amount = Utils.findRequiredViewAsType(source, R.id.balance_amount, "field 'balance_amount'", TextView.class);
    target.cash_account = Utils.findRequiredViewAsType(source, R.id.cash_account, "field 'cash_account'", TextView.class);
    target.cash_amount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'cash_amount'", EditText.class);
    // cash_all is both a field and a click target, so one lookup serves both and castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.cash_all, "field 'cash_all' and method 'onClick'");
    target.cash_all = Utils.castView(view, R.id.cash_all, "field 'cash_all'", TextView.class);
    cashAllView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the withdraw button
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no activity field. They are kept here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onClick'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_type_lay, "method 'onClick'");
    cashTypeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onClick'");
    btnCashView = view;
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
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call finds null and throws.
    this.target = null;

    target.balance_amount = null;
    target.cash_account = null;
    target.cash_amount = null;
    target.cash_all = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    cashAllView.setOnClickListener(null);
    cashAllView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    cashTypeLayView.setOnClickListener(null);
    cashTypeLayView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
