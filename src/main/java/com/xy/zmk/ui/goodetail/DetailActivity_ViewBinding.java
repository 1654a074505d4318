/*
 * Generated ButterKnife binder for the goods detail screen. The constructor finds each annotated
 * view by id and assigns it to the activity's field. For seven clickable views it also installs a
 * debouncing listener that forwards every tap to the single target.onClick, which must tell the
 * views apart by id. unbind reverses both steps, nulling the fields and detaching the listeners,
 * and may run only once.
 */
package com.xy.zmk.ui.goodetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.youth.banner.Banner;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * References to the clickable views are kept only so that unbind can detach their listeners
   * later.
   */
  private View couponLyViewRef;
  private View twxqBtnViewRef;
  private View favViewRef;
  private View shareViewRef;
  private View buynowViewRef;
  private View detailBackViewRef;
  private View copyTaobaoKlViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this constructor runs.
   */
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup, and its value is copied into the
    // matching ViewRef field before the next lookup overwrites it.
    View view;
    // A missing view, or one of another type, makes the lookup throw, and the quoted description
    // names the field in the message.
    target.goods_images_bn = Utils.findRequiredViewAsType(source, R.id.goods_images_bn, "field 'goods_images_bn'", Banner.class);
    target.goods_title_tv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goods_title_tv'", TextView.class);
    target.goods_mall_icon = Utils.findRequiredViewAsType(source, R.id.goods_mall_icon, "field 'goods_mall_icon'", ImageView.class);
    target.goods_discount_price = Utils.findRequiredViewAsType(source, R.id.goods_discount_price, "field 'goods_discount_price'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_month_sales = Utils.findRequiredViewAsType(source, R.id.goods_month_sales, "field 'goods_month_sales'", TextView.class);
    target.goods_coupon_money = Utils.findRequiredViewAsType(source, R.id.goods_coupon_money, "field 'goods_coupon_money'", TextView.class);
    target.goods_user_date = Utils.findRequiredViewAsType(source, R.id.goods_user_date, "field 'goods_user_date'", TextView.class);
    // Clickable views are looked up and cast in two steps because the same view both fills a field
    // and receives a listener; the description mentions both.
    view = Utils.findRequiredView(source, R.id.goods_coupon_ly, "field 'goods_coupon_ly' and method 'onClick'");
    target.goods_coupon_ly = Utils.castView(view, R.id.goods_coupon_ly, "field 'goods_coupon_ly'", LinearLayout.class);
    couponLyViewRef = view;
    // The debouncing listener ignores a tap that arrives before the previous one has finished
    // dispatching, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields use the one-step typed lookup because they need no listener.
    target.goods_tkl = Utils.findRequiredViewAsType(source, R.id.goods_tkl, "field 'goods_tkl'", TextView.class);
    target.goods_recommend = Utils.findRequiredViewAsType(source, R.id.goods_recommend, "field 'goods_recommend'", TextView.class);
    target.goods_mall_ms = Utils.findRequiredViewAsType(source, R.id.goods_mall_ms, "field 'goods_mall_ms'", TextView.class);
    target.goods_mall_fw = Utils.findRequiredViewAsType(source, R.id.goods_mall_fw, "field 'goods_mall_fw'", TextView.class);
    target.goods_mall_wl = Utils.findRequiredViewAsType(source, R.id.goods_mall_wl, "field 'goods_mall_wl'", TextView.class);
    target.goods_mall_icon_2 = Utils.findRequiredViewAsType(source, R.id.goods_mall_icon_2, "field 'goods_mall_icon_2'", ImageView.class);
    target.goods_mall_title = Utils.findRequiredViewAsType(source, R.id.goods_mall_title, "field 'goods_mall_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.twxq_btn, "field 'twxq_btn' and method 'onClick'");
    target.twxq_btn = Utils.castView(view, R.id.twxq_btn, "field 'twxq_btn'", TextView.class);
    twxqBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goods_activity_endtime = Utils.findRequiredViewAsType(source, R.id.goods_activity_endtime, "field 'goods_activity_endtime'", TextView.class);
    target.goods_presale_tv = Utils.findRequiredViewAsType(source, R.id.goods_presale_tv, "field 'goods_presale_tv'", TextView.class);
    target.goods_presale_content_tv = Utils.findRequiredViewAsType(source, R.id.goods_presale_content_tv, "field 'goods_presale_content_tv'", TextView.class);
    target.goods_presale_ly = Utils.findRequiredViewAsType(source, R.id.goods_presale_ly, "field 'goods_presale_ly'", LinearLayout.class);
    // similar_rv is typed as RecyclerView, so the layout entry must be that class or a subclass.
    target.similar_rv = Utils.findRequiredViewAsType(source, R.id.similar_rv, "field 'similar_rv'", RecyclerView.class);
    target.similar_goods_ly = Utils.findRequiredViewAsType(source, R.id.similar_goods_ly, "field 'similar_goods_ly'", LinearLayout.class);
    // The layout id fav fills the field favLay; the field name in the description follows the Java
    // field, not the id.
    view = Utils.findRequiredView(source, R.id.fav, "field 'favLay' and method 'onClick'");
    target.favLay = Utils.castView(view, R.id.fav, "field 'favLay'", LinearLayout.class);
    favViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareLay' and method 'onClick'");
    target.shareLay = Utils.castView(view, R.id.share, "field 'shareLay'", LinearLayout.class);
    shareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buynow, "field 'buynowLay' and method 'onClick'");
    target.buynowLay = Utils.castView(view, R.id.buynow, "field 'buynowLay'", LinearLayout.class);
    buynowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_title_bar_back, "field 'detailBack' and method 'onClick'");
    // The back arrow is bound as an ImageView, so the cast fails if the layout declares another
    // widget under that id.
    target.detailBack = Utils.castView(view, R.id.details_title_bar_back, "field 'detailBack'", ImageView.class);
    detailBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.favImageview = Utils.findRequiredViewAsType(source, R.id.fav_imageview, "field 'favImageview'", ImageView.class);
    target.goods_twxq_ly = Utils.findRequiredViewAsType(source, R.id.goods_twxq_ly, "field 'goods_twxq_ly'", LinearLayout.class);
    // This view gets only a listener and no field, so copyTaobaoKlViewRef is its sole reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.goods_copy_taobao_kl, "method 'onClick'");
    copyTaobaoKlViewRef = view;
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
    DetailActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references to views of the discarded layout.
    target.goods_images_bn = null;
    target.goods_title_tv = null;
    target.goods_mall_icon = null;
    target.goods_discount_price = null;
    target.goods_price = null;
    target.goods_month_sales = null;
    target.goods_coupon_money = null;
    target.goods_user_date = null;
    target.goods_coupon_ly = null;
    target.goods_tkl = null;
    target.goods_recommend = null;
    target.goods_mall_ms = null;
    target.goods_mall_fw = null;
    target.goods_mall_wl = null;
    target.goods_mall_icon_2 = null;
    target.goods_mall_title = null;
    target.twxq_btn = null;
    target.goods_activity_endtime = null;
    target.goods_presale_tv = null;
    target.goods_presale_content_tv = null;
    target.goods_presale_ly = null;
    target.similar_rv = null;
    target.similar_goods_ly = null;
    target.favLay = null;
    target.shareLay = null;
    target.buynowLay = null;
    target.detailBack = null;
    target.favImageview = null;
    target.goods_twxq_ly = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    couponLyViewRef.setOnClickListener(null);
    couponLyViewRef = null;
    twxqBtnViewRef.setOnClickListener(null);
    twxqBtnViewRef = null;
    favViewRef.setOnClickListener(null);
    favViewRef = null;
    shareViewRef.setOnClickListener(null);
    shareViewRef = null;
    buynowViewRef.setOnClickListener(null);
    buynowViewRef = null;
    detailBackViewRef.setOnClickListener(null);
    detailBackViewRef = null;
    copyTaobaoKlViewRef.setOnClickListener(null);
    copyTaobaoKlViewRef = null;
  }
}
