/*
 * Fills the home tile ViewHolder's image and container fields from the item view it was created
 * with, and empties them again on unbind. The constructor looks up both views by id under the
 * given source view and casts each one to its field type. unbind clears those fields and the
 * stored target.
 */
package com.xy.zmk.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class MyHomeRecyclerViewUatmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHomeRecyclerViewUatmAdapter.ViewHolder target;

  @UiThread
  public MyHomeRecyclerViewUatmAdapter$ViewHolder_ViewBinding(
      MyHomeRecyclerViewUatmAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
    target.fgHomeListUatmitemLinearlay = Utils.findRequiredViewAsType(source, R.id.fg_home_list_uatmitem_linearlay, "field 'fgHomeListUatmitemLinearlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeRecyclerViewUatmAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodImg = null;
    target.fgHomeListUatmitemLinearlay = null;
  }
}
