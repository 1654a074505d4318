/*
 * Base for paged lists of mine_list_item rows, with one footer row after the items. Subclasses
 * fill rows in bind. updateList appends a page and records whether another exists, resetDatas
 * empties the list, and the footer text follows hasMore. Positions 0 to size-1 are items and
 * position size is the footer, so getItemCount, getItemViewType and onBindViewHolder must keep
 * agreeing on that layout.
 */
package com.xy.zmk.ui.weight;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：一页页追加到末尾，最后一行提示是否还有下一页。每行用 mine_list_item，由子类填写。
 */
public abstract class MoreListAdapter<T> extends RecyclerView.Adapter<MoreListAdapter.ViewHolder> {
    private static final int TYPE_FOOTER = 1;
    protected final List<T> mValues;
    protected boolean hasMore;

    public MoreListAdapter(List<T> items, boolean hasMore) {
        // The items are copied, so later changes to the caller's list do not reach the adapter
        // without updateList.
        mValues = new ArrayList<>(items);
        this.hasMore = hasMore;
    }

    protected abstract void bind(ViewHolder holder, T item);

    /**
     * 追加一页；list 为 null 时只更新是否还有下一页
     */
    public void updateList(List<T> list, boolean hasMore) {
        if (list != null) {
            // Rows are appended without a duplicate check, so the same page passed twice shows
            // twice.
            mValues.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void resetDatas() {
        // hasMore is left as it was. The list shows no rows, footer included, until items come
        // back.
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer at all. Ten items give eleven rows, with the footer at
        // position 10.
        return mValues.isEmpty() ? 0 : mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Items use type 0 and the row at index size uses TYPE_FOOTER.
        return position == mValues.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer is a bare TextView without ids, so every ViewHolder field it gets from
            // findViewById is null and only itemView may be used.
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // The padding is 24 pixels, not dp.
            footer.setPadding(0, 24, 0, 24);
            return new ViewHolder(footer);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == mValues.size()) {
            ((TextView) holder.itemView).setText(hasMore ? "上拉加载更多" : "没有更多了");
        } else {
            // Only rows inflated from mine_list_item reach bind.
            bind(holder, mValues.get(position));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox chose;
        public final ImageView img;
        public final TextView title, sub, amount, status;

        ViewHolder(View view) {
            super(view);
            chose = view.findViewById(R.id.row_chose);
            img = view.findViewById(R.id.row_img);
            title = view.findViewById(R.id.row_title);
            sub = view.findViewById(R.id.row_sub);
            amount = view.findViewById(R.id.row_amount);
            status = view.findViewById(R.id.row_status);
        }

        /**
         * 有图片地址才显示图片
         */
        public void showImage(String url) {
            // Blank text and the text "null" count as no image. A hidden row skips Glide, so its
            // old picture stays in the gone view.
            img.setVisibility(StringUtil.isNullOrEmpty(url) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isNullOrEmpty(url)) {
                Glide.with(img.getContext()).load(url).into(img);
            }
        }
    }
}
