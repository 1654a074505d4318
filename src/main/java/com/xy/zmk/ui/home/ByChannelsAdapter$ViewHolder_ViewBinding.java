/*
 * Wires a channel-item holder to its layout views and releases them again. The constructor looks
 * up the image, title and container views in the inflated item by id and stores them in the
 * holder. unbind clears those fields and drops the holder reference, so it can run only once.
 */
package com.xy.zmk.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class ByChannelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ByChannelsAdapter.ViewHolder target;

  @UiThread
  public ByChannelsAdapter$ViewHolder_ViewBinding(ByChannelsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.channels_item_img = Utils.findRequiredViewAsType(source, R.id.channels_item_img, "field 'channels_item_img'", ImageView.class);
    target.channels_item_name = Utils.findRequiredViewAsType(source, R.id.channels_item_name, "field 'channels_item_name'", TextView.class);
    target.channels_item = Utils.findRequiredViewAsType(source, R.id.channels_item, "field 'channels_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ByChannelsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channels_item_img = null;
    target.channels_item_name = null;
    target.channels_item = null;
  }
}
