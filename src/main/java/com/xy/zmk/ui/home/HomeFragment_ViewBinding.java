/*
 * Connects HomeFragment's annotated fields and click handler to the inflated home layout, and
 * undoes that connection. The constructor looks up each required view by id and casts it to the
 * field's type. The three clickable views get debouncing listeners that call the fragment's
 * onClick, and they are also kept in fields here. unbind clears the fragment's view fields,
 * detaches those listeners and drops the references, so it can run only once.
 */
package com.xy.zmk.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a later call sees null and throws.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view2131230859;

  private View view2131231200;

  private View view2131230820;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so the layout must contain every bound view.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.classification, "field 'classification' and method 'onClick'");
    target.classification = Utils.castView(view, R.id.classification, "field 'classification'", LinearLayout.class);
    view2131230859 = view;
    // DebouncingOnClickListener drops repeat clicks that land before it re-enables itself, then
    // forwards to the fragment's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", LinearLayout.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.homeDatalist = Utils.findRequiredViewAsType(source, R.id.home_datalist, "field 'homeDatalist'", LinearLayout.class);
    target.homeProgress = Utils.findRequiredViewAsType(source, R.id.home_progress, "field 'homeProgress'", ProgressBar.class);
    target.childCatRVList = Utils.findRequiredViewAsType(source, R.id.childcatlist, "field 'childCatRVList'", RecyclerView.class);
    target.recyclerViewUatm = Utils.findRequiredViewAsType(source, R.id.uatmlist_lay, "field 'recyclerViewUatm'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodslist_lay, "field 'recyclerView'", RecyclerView.class);
    target.channelsList = Utils.findRequiredViewAsType(source, R.id.channelsList, "field 'channelsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.by_middles_img, "field 'by_middles_img' and method 'onClick'");
    target.by_middles_img = Utils.castView(view, R.id.by_middles_img, "field 'by_middles_img'", ImageView.class);
    view2131230820 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.classification = null;
    target.searchButton = null;
    target.banner = null;
    target.homeDatalist = null;
    target.homeProgress = null;
    target.childCatRVList = null;
    target.recyclerViewUatm = null;
    target.recyclerView = null;
    target.channelsList = null;
    target.by_middles_img = null;

    // Removing the listeners drops the fragment reference that each one holds through target.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
