/*
 * Shows goods in a RecyclerView with one extra footer row at the end, which reads loading or
 * no-more depending on hasMore. The item view type doubles as the layout resource id from
 * itemLayout(), so onCreateViewHolder inflates it directly. Subclasses change the row layout by
 * overriding itemLayout and change tap handling through onItemClick. updateList appends a page and
 * resetDatas clears all rows, and both redraw the whole list.
 */
package com.xy.zmk.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.StringUtil;

import java.util.List;

/**
 * 商品列表（首页热门、猜你喜欢），末尾一行提示是否还有下一页；点击商品打开详情
 */
public class MyHomeRecyclerViewGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types share one number space with the layout ids that itemLayout returns, so this value
     * must not equal any of them.
     */
    private static final int TYPE_FOOTER = 1;

    /**
     * Stores the caller's list reference as given, so updateList and resetDatas change that list
     * too.
     */
    private final List<ByHomeHotGoods> mValues;
    /**
     * 是否还有下一页
     */
    protected boolean hasMore;

    public MyHomeRecyclerViewGoodAdapter(List<ByHomeHotGoods> items, boolean hasMore) {
        mValues = items;
        this.hasMore = hasMore;
    }

    /**
     * 追加下一页的商品；list 为 null 时只更新是否还有下一页
     */
    public void updateList(List<? extends ByHomeHotGoods> list, boolean hasMore) {
        if (list != null) {
            // Appends to the existing rows rather than replacing them. To replace the contents,
            // call resetDatas first.
            mValues.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void resetDatas() {
        mValues.clear();
        notifyDataSetChanged();
    }

    protected int itemLayout() {
        return R.layout.goods_grid_item;
    }

    protected void onItemClick(Context context, ByHomeHotGoods item) {
        AppUtils.openType(0, item.getItem_id(), 2, null, context);
    }

    /**
     * 商品行的类型就是它的布局，换布局后不会复用旧布局的行
     */
    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mValues.size(). With 4 goods, positions 0 to 3 are goods and
        // position 4 is the footer.
        return position == mValues.size() ? TYPE_FOOTER : itemLayout();
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the data, so an empty list still shows the footer
        // alone.
        return mValues.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView tips = new TextView(parent.getContext());
            tips.setGravity(Gravity.CENTER);
            // This padding is in raw pixels, not dp.
            tips.setPadding(0, 24, 0, 24);
            // 瀑布流里占满一行；其它布局管理器会换成自己的 LayoutParams
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            tips.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(tips) {
            };
        }
        // Here viewType is the layout resource id, so it is passed straight to inflate.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(hasMore ? "加载中…" : "没有更多了");
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position is below mValues.size() here, because the footer case returned above.
        final ByHomeHotGoods item = mValues.get(position);
        final Context context = holder.itemView.getContext();
        // An empty or missing cover falls back to a local placeholder, so a recycled row never
        // keeps the previous item's image.
        if (!StringUtil.isNullOrEmpty(item.getCover_image())) {
            Glide.with(context).load(item.getCover_image()).into(viewHolder.goodimg);
        } else {
            viewHolder.goodimg.setImageResource(R.drawable.defult_good_image_other);
        }
        viewHolder.goodname.setText(item.getTitle());
        viewHolder.price.setText("￥" + item.getDiscount_price());
        viewHolder.salevolume.setText("销量" + item.getMonth_sales());
        if (!StringUtil.isNullOrEmpty(item.getCoupon_money_text())) {
            viewHolder.coupon_info_lay.setVisibility(View.VISIBLE);
            viewHolder.couponinfo.setText(StringUtil.subStringbyStr(item.getCoupon_money_text()));
        } else {
            // The coupon area is hidden when there is no coupon text, so a recycled row doesn't
            // show a stale coupon.
            viewHolder.coupon_info_lay.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridable hook, so each subclass decides where a tap leads.
                onItemClick(context, item);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView goodimg;
        final TextView goodname;
        final TextView price;
        final TextView salevolume;
        final TextView couponinfo;
        final View coupon_info_lay;

        ViewHolder(View view) {
            super(view);
            goodimg = view.findViewById(R.id.goodimg);
            goodname = view.findViewById(R.id.goodname);
            price = view.findViewById(R.id.price);
            salevolume = view.findViewById(R.id.salevolume);
            couponinfo = view.findViewById(R.id.couponinfo);
            coupon_info_lay = view.findViewById(R.id.coupon_info_lay);
        }
    }
}
