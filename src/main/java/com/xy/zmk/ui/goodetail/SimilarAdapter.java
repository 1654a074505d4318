/*
 * Feeds a RecyclerView of similar goods. Each row shows the cover image through Glide or a default
 * drawable, the title, the original price prefixed with ￥ and struck through, and the discounted
 * price. Tapping a row opens that goods item through AppUtils.openType and finishes the hosting
 * activity. The adapter keeps the caller's list itself rather than a copy, so resetDatas and
 * updateList change that list in place.
 */
package com.xy.zmk.ui.goodetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.ui.home.RoundImageView;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SimilarAdapter extends RecyclerView.Adapter<SimilarAdapter.ViewHolder> {

    List<ByHomeHotGoods> mValues = new ArrayList<>();
    private static final String TAG = "SimilarAdapter";

    private Context context;

    public SimilarAdapter(List<ByHomeHotGoods> items) {
        // The caller's list is stored by reference, not copied.
        mValues = items;
    }

    /**
     * Swaps the list without notifying, so the caller must trigger a refresh for the RecyclerView
     * to show the new data.
     */
    public synchronized void setListData(List<ByHomeHotGoods> items) {
        mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is taken from the parent, and the click handler casts it to Activity, so the
        // RecyclerView must live in an Activity context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.similar_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        final String cover_image = mValues.get(position).getCover_image();
        if (!StringUtil.isNullOrEmpty(cover_image)) {
            Glide.with(context).load(cover_image).into(holder.similar_good_img);
        } else {
            holder.similar_good_img.setImageResource(R.drawable.defult_good_image_other);
        }
        holder.similar_good_name.setText(mValues.get(position).getTitle());
        holder.similar_good_price.setText("￥" + mValues.get(position).getPrice());
        // OR-ing in the strike-through flag keeps the paint's other flags. Every row sets it, so
        // recycled holders stay consistent.
        holder.similar_good_price.getPaint().setFlags(holder.similar_good_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.similar_good_discount_price.setText(mValues.get(position).getDiscount_price());

        holder.similar_good_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound, and mItem supplies the
                // goods id.
                AppUtils.openType(position, holder.mItem.getItem_id(), 2, null, context);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor, plus mItem, the goods bound
     * to the row, which the click listener reads.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.similar_good_discount_price)
        TextView similar_good_discount_price;
        @BindView(R.id.similar_good_img)
        RoundImageView similar_good_img;
        @BindView(R.id.similar_good_name)
        TextView similar_good_name;
        @BindView(R.id.similar_good_price)
        TextView similar_good_price;
        public ByHomeHotGoods mItem;
        @BindView(R.id.similar_good_ly)
        LinearLayout similar_good_ly;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void resetDatas() {
        // Clearing in place also empties the list the caller passed in.
        mValues.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新List集合---只接受从后面加载的数据
     *
     * @param list
     */
    public void updateList(List<ByHomeHotGoods> list) {
        if (list != null) {
            // A null list still triggers a full refresh. For example, 10 items plus a page of 5
            // become 15, and every visible row rebinds.
            mValues.addAll(list);
        }
        notifyDataSetChanged();
    }
}
