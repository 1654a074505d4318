/*
 * Looks up the four views BrowserecordFragment uses and stores them in its fields, and clears them
 * again on unbind; ButterKnife.bind in onCreateView creates it and unbind in onDestroyView
 * releases it.
 */
package com.xy.zmk.ui.browserecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class BrowserecordFragment_ViewBinding implements Unbinder {
  private BrowserecordFragment target;

  @UiThread
  public BrowserecordFragment_ViewBinding(BrowserecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.browserecordProgress = Utils.findRequiredViewAsType(source, R.id.browserecord_progress, "field 'browserecordProgress'", ProgressBar.class);
    target.browserecordDatalist = Utils.findRequiredViewAsType(source, R.id.browserecord_datalist, "field 'browserecordDatalist'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserecordFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.browserecordProgress = null;
    target.browserecordDatalist = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
