/*
 * Looks up the views of a ListNewActivity's layout, stores them in 25 of the activity's fields,
 * and sends clicks from nine of them to the activity's single onClick(View) method. The
 * constructor does every lookup and wires every listener in one pass, and keeps each clickable
 * view in a field of its own. unbind later uses those fields to detach the listeners and nulls all
 * 25 activity fields. The binding is live while target is set and cleared once unbind has run, and
 * unbind may run only once.
 */
package com.xy.zmk.ui.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class ListNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private ListNewActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, so unbind can remove its
   * listener without reading the activity's fields.
   */
  private View titlebarBackClickView;

  private View leftBackClickView;

  private View searchEditClickView;

  private View comprehensiveClickView;

  private View screenPriceClickView;

  private View mainRightDrawerLayoutClickView;

  private View resumeDialogBtnClickView;

  private View sureDialogBtnClickView;

  private View changLayoutClickView;

  @UiThread
  public ListNewActivity_ViewBinding(ListNewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListNewActivity_ViewBinding(final ListNewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is missing or of
    // the wrong type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    // Found as a plain View first because the same object is cast for the activity field, stored
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
    titlebarBackClickView = view;
    // The debouncing listener drops any further debounced click until the main thread handles its
    // next message, so a quick double tap runs onClick once. The handler captures target, so the
    // view keeps a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call this same method with the clicked view, so the activity has to
        // tell them apart by the view itself.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEdit, "field 'searchEdit' and method 'onClick'");
    target.searchEdit = Utils.castView(view, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    searchEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noCouponLayout = Utils.findRequiredViewAsType(source, R.id.no_coupon_lay, "field 'noCouponLayout'", LinearLayout.class);
    target.noFavLayout = Utils.findRequiredViewAsType(source, R.id.no_fav_lay, "field 'noFavLayout'", LinearLayout.class);
    target.noHisLayout = Utils.findRequiredViewAsType(source, R.id.no_his_lay, "field 'noHisLayout'", LinearLayout.class);
    target.is_only_show_counp = Utils.findRequiredViewAsType(source, R.id.is_only_show_counp, "field 'is_only_show_counp'", LinearLayout.class);
    target.chosecounpgoods = Utils.findRequiredViewAsType(source, R.id.chosecounpgoods, "field 'chosecounpgoods'", Switch.class);
    // The price and sales toggles are bound as plain fields with no click listener here; they
    // listen to their own inner text views.
    target.upDownView = Utils.findRequiredViewAsType(source, R.id.price_up_down_id, "field 'upDownView'", PriceUpDownView.class);
    view = Utils.findRequiredView(source, R.id.comprehensive, "field 'comprehensive' and method 'onClick'");
    target.comprehensive = Utils.castView(view, R.id.comprehensive, "field 'comprehensive'", TextView.class);
    comprehensiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upDownSalesView = Utils.findRequiredViewAsType(source, R.id.sales_up_down_id, "field 'upDownSalesView'", SalesUpDownView.class);
    target.paixu_tabs = Utils.findRequiredViewAsType(source, R.id.paixu_tabs, "field 'paixu_tabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screen_price, "field 'screen_price' and method 'onClick'");
    target.screen_price = Utils.castView(view, R.id.screen_price, "field 'screen_price'", TextView.class);
    screenPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A layout container rather than a button also gets a listener, so clicks on it that its
    // children do not consume reach onClick as well.
    view = Utils.findRequiredView(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout' and method 'onClick'");
    target.main_right_drawer_layout = Utils.castView(view, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", LinearLayout.class);
    mainRightDrawerLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.edit_down_price = Utils.findRequiredViewAsType(source, R.id.edit_down_price, "field 'edit_down_price'", EditText.class);
    target.edit_top_price = Utils.findRequiredViewAsType(source, R.id.edit_top_price, "field 'edit_top_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_dialog_btn, "field 'resume_dialog_btn' and method 'onClick'");
    target.resume_dialog_btn = Utils.castView(view, R.id.resume_dialog_btn, "field 'resume_dialog_btn'", TextView.class);
    resumeDialogBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_dialog_btn, "field 'sure_dialog_btn' and method 'onClick'");
    target.sure_dialog_btn = Utils.castView(view, R.id.sure_dialog_btn, "field 'sure_dialog_btn'", TextView.class);
    sureDialogBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang_layout, "field 'chang_layout' and method 'onClick'");
    target.chang_layout = Utils.castView(view, R.id.chang_layout, "field 'chang_layout'", TextView.class);
    changLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListNewActivity target = this.target;
    // Reading target into a local lets the check and the clearing use one value; a second call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding the views after
    // unbind.
    target.list = null;
    target.titlebar_name = null;
    target.titlebar_back = null;
    target.leftBack = null;
    target.searchEdit = null;
    target.searchLay = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.noCouponLayout = null;
    target.noFavLayout = null;
    target.noHisLayout = null;
    target.is_only_show_counp = null;
    target.chosecounpgoods = null;
    target.upDownView = null;
    target.comprehensive = null;
    target.upDownSalesView = null;
    target.paixu_tabs = null;
    target.screen_price = null;
    target.main_right_drawer_layout = null;
    target.drawerLayout = null;
    target.edit_down_price = null;
    target.edit_top_price = null;
    target.resume_dialog_btn = null;
    target.sure_dialog_btn = null;
    target.chang_layout = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // handler holds through the captured target.
    titlebarBackClickView.setOnClickListener(null);
    titlebarBackClickView = null;
    leftBackClickView.setOnClickListener(null);
    leftBackClickView = null;
    searchEditClickView.setOnClickListener(null);
    searchEditClickView = null;
    comprehensiveClickView.setOnClickListener(null);
    comprehensiveClickView = null;
    screenPriceClickView.setOnClickListener(null);
    screenPriceClickView = null;
    mainRightDrawerLayoutClickView.setOnClickListener(null);
    mainRightDrawerLayoutClickView = null;
    resumeDialogBtnClickView.setOnClickListener(null);
    resumeDialogBtnClickView = null;
    sureDialogBtnClickView.setOnClickListener(null);
    sureDialogBtnClickView = null;
    changLayoutClickView.setOnClickListener(null);
    changLayoutClickView = null;
  }
}
