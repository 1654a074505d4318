/*
 * Fills the seven view fields of an AlbumsDetailsAdapter.ViewHolder from one inflated row, and
 * clears them in unbind. No click listeners are set here; the adapter attaches the row's click
 * handler itself in onBindViewHolder.
 */
package com.xy.zmk.ui.albums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class AlbumsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AlbumsDetailsAdapter.ViewHolder target;

    @UiThread
    public AlbumsDetailsAdapter$ViewHolder_ViewBinding(AlbumsDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.activity_his_list_item_linearlay = Utils.findRequiredViewAsType(source, R.id.activity_his_list_item_linearlay, "field 'activity_his_list_item_linearlay'", LinearLayout.class);
        target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", ImageView.class);
        target.goodname = Utils.findRequiredViewAsType(source, R.id.goodname, "field 'goodname'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.salevolume = Utils.findRequiredViewAsType(source, R.id.salevolume, "field 'salevolume'", TextView.class);
        target.couponinfo = Utils.findRequiredViewAsType(source, R.id.couponinfo, "field 'couponinfo'", TextView.class);
        target.coupon_info_lay = Utils.findRequiredViewAsType(source, R.id.coupon_info_lay, "field 'coupon_info_lay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumsDetailsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_his_list_item_linearlay = null;
        target.goodimg = null;
        target.goodname = null;
        target.price = null;
        target.salevolume = null;
        target.couponinfo = null;
        target.coupon_info_lay = null;
    }
}
