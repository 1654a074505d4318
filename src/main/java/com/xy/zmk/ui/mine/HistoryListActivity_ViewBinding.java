/*
 * Connects HistoryListActivity to its layout: it fills eight view fields by id and sends four
 * clickable views through debounced listeners to the activity's onClick. deletecollection has no
 * field, only a listener. The single-argument constructor searches the window's decor view, so it
 * needs the content view to be set first. unbind clears the fields and listeners and throws if
 * called a second time.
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

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  private View detailsTitleBarBackView;

  private View titleOperationTvView;

  private View isAllChoseView;

  private View deletecollectionView;

  @UiThread
  public HistoryListActivity_ViewBinding(HistoryListActivity target) {
    // The decor view is the root searched for every id, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are looked up once, then cast to the field
    // type; a missing id or wrong type throws.
    view = Utils.findRequiredView(source, R.id.details_title_bar_back, "field 'details_title_bar_back' and method 'onClick'");
    target.details_title_bar_back = Utils.castView(view, R.id.details_title_bar_back, "field 'details_title_bar_back'", ImageView.class);
    detailsTitleBarBackView = view;
    // Each listener forwards to the same onClick, which switches on the view id. Debouncing drops
    // rapid repeat taps, so a quick double tap on delete does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_operation_tv, "field 'title_operation_tv' and method 'onClick'");
    target.title_operation_tv = Utils.castView(view, R.id.title_operation_tv, "field 'title_operation_tv'", TextView.class);
    titleOperationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use a single typed lookup.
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
    target.by_history_list_nv = Utils.findRequiredViewAsType(source, R.id.by_history_list_nv, "field 'by_history_list_nv'", NestedScrollView.class);
    target.by_history_list_rv = Utils.findRequiredViewAsType(source, R.id.by_history_list_rv, "field 'by_history_list_rv'", RecyclerView.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
    // The delete button needs no activity field, so it is found only to attach the listener and is
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.deletecollection, "method 'onClick'");
    deletecollectionView = view;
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
    HistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the
    // already-nulled fields.
    this.target = null;

    target.details_title_bar_back = null;
    target.title_operation_tv = null;
    target.bottom_operation_ly = null;
    target.is_all_chose = null;
    target.by_history_list_nv = null;
    target.by_history_list_rv = null;
    target.no_info_tv = null;
    target.no_info = null;

    // Detaching listeners removes the anonymous classes' hold on the activity before the view
    // references are dropped.
    detailsTitleBarBackView.setOnClickListener(null);
    detailsTitleBarBackView = null;
    titleOperationTvView.setOnClickListener(null);
    titleOperationTvView = null;
    isAllChoseView.setOnClickListener(null);
    isAllChoseView = null;
    deletecollectionView.setOnClickListener(null);
    deletecollectionView = null;
  }
}
