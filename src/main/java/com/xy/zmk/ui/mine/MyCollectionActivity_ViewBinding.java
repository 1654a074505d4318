/*
 * Connects MyCollectionActivity to its layout. The constructor looks up every required view by id
 * and stores it in the activity's matching field. Four of these views are also click sources: the
 * back arrow, the title action, the select-all button and the delete icon. Each gets a debouncing
 * listener that forwards to target.onClick, which tells them apart by view id. unbind nulls every
 * field, detaches and drops the four listeners, and succeeds only once.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private MyCollectionActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View detailsTitleBarBackView;

  private View titleOperationView;

  private View isAllChoseView;

  private View deleteCollectionView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The one-argument form searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. castView
    // then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.details_title_bar_back, "field 'details_title_bar_back' and method 'onClick'");
    target.details_title_bar_back = Utils.castView(view, R.id.details_title_bar_back, "field 'details_title_bar_back'", ImageView.class);
    detailsTitleBarBackView = view;
    // Forwards to the activity's shared onClick, which branches on view.getId(); the debounce
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_operation_tv, "field 'title_operation_tv' and method 'onClick'");
    target.title_operation_tv = Utils.castView(view, R.id.title_operation_tv, "field 'title_operation_tv'", TextView.class);
    titleOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.bottom_operation_ly = Utils.findRequiredViewAsType(source, R.id.bottom_operation_ly, "field 'bottom_operation_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.is_all_chose, "field 'is_all_chose' and method 'onClick'");
    target.is_all_chose = Utils.castView(view, R.id.is_all_chose, "field 'is_all_chose'", RadioButton.class);
    isAllChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.by_mycollection_list_nv = Utils.findRequiredViewAsType(source, R.id.by_mycollection_list_nv, "field 'by_mycollection_list_nv'", NestedScrollView.class);
    target.by_mycollection_list_rv = Utils.findRequiredViewAsType(source, R.id.by_mycollection_list_rv, "field 'by_mycollection_list_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deletecollection, "field 'deletecollection' and method 'onClick'");
    target.deletecollection = Utils.castView(view, R.id.deletecollection, "field 'deletecollection'", ImageView.class);
    deleteCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details_title_bar_back = null;
    target.title_operation_tv = null;
    target.bottom_operation_ly = null;
    target.is_all_chose = null;
    target.by_mycollection_list_nv = null;
    target.by_mycollection_list_rv = null;
    target.deletecollection = null;
    target.no_info_tv = null;
    target.no_info = null;

    // Removing the listeners means the views no longer hold the activity through the forwarding
    // listener.
    detailsTitleBarBackView.setOnClickListener(null);
    detailsTitleBarBackView = null;
    titleOperationView.setOnClickListener(null);
    titleOperationView = null;
    isAllChoseView.setOnClickListener(null);
    isAllChoseView = null;
    deleteCollectionView.setOnClickListener(null);
    deleteCollectionView = null;
  }
}
