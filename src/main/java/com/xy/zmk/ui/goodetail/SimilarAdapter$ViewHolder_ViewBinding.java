/*
 * Generated ButterKnife binder for a row of the similar-goods list. The ViewHolder constructor
 * creates it through ButterKnife.bind. It fills the holder's five view fields from the row layout
 * by id, throwing if any view is missing or of another type. unbind nulls the fields again and can
 * run only once.
 */
package com.xy.zmk.ui.goodetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.xy.zmk.ui.home.RoundImageView;

public class SimilarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimilarAdapter.ViewHolder target;

  @UiThread
  public SimilarAdapter$ViewHolder_ViewBinding(SimilarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.similar_good_ly = Utils.findRequiredViewAsType(source, R.id.similar_good_ly, "field 'similar_good_ly'", LinearLayout.class);
    // The image slot must be a RoundImageView in the row layout, since the lookup casts to that
    // class.
    target.similar_good_img = Utils.findRequiredViewAsType(source, R.id.similar_good_img, "field 'similar_good_img'", RoundImageView.class);
    target.similar_good_name = Utils.findRequiredViewAsType(source, R.id.similar_good_name, "field 'similar_good_name'", TextView.class);
    target.similar_good_price = Utils.findRequiredViewAsType(source, R.id.similar_good_price, "field 'similar_good_price'", TextView.class);
    target.similar_good_discount_price = Utils.findRequiredViewAsType(source, R.id.similar_good_discount_price, "field 'similar_good_discount_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.similar_good_ly = null;
    target.similar_good_img = null;
    target.similar_good_name = null;
    target.similar_good_price = null;
    target.similar_good_discount_price = null;
  }
}
