package com.xy.zmk.ui.browserecord;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.JumpBean;
import com.xy.zmk.utils.StringUtil;

import java.util.List;

/**
 * 谁买了什么：用户、时间和商品，末尾一行提示是否还有下一页；点击交给宿主页面
 */
public class MybrowserecordRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final List<JumpBean> mValues;
    private final BrowserecordFragment.OnListBrowseRecordFragmentInteractionListener mListener;
    private boolean hasMore;

    public MybrowserecordRecyclerViewAdapter(List<JumpBean> items, BrowserecordFragment.OnListBrowseRecordFragmentInteractionListener listener, boolean hasMore) {
        mValues = items;
        mListener = listener;
        this.hasMore = hasMore;
    }

    /**
     * true：没有下一页，末尾只剩“没有更多了”的提示
     */
    public boolean isFadeTips() {
        return !hasMore;
    }

    public void updateList(List<JumpBean> list, boolean hasMore) {
        if (list != null) {
            mValues.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void resetDatas() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mValues.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        return mValues.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView tips = new TextView(parent.getContext());
            tips.setGravity(Gravity.CENTER);
            tips.setPadding(0, 24, 0, 24);
            return new RecyclerView.ViewHolder(tips) {
            };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_browserecord_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(hasMore ? "加载中…" : "没有更多了");
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final JumpBean item = mValues.get(position);
        CouponGoodBean good = item.getCouponGoodBean();
        viewHolder.nickname.setText(item.getNickname() + "  " + item.getAdd_time());
        viewHolder.title.setText(good.getTitle());
        viewHolder.price.setText("￥" + good.getZk_final_price());
        if (!StringUtil.isNullOrEmpty(good.getPict_url())) {
            Glide.with(holder.itemView.getContext()).load(good.getPict_url()).into(viewHolder.image);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onListBrowseRecordFragmentInteraction(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView nickname;
        final TextView title;
        final TextView price;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.browserecord_item_img);
            nickname = view.findViewById(R.id.browserecord_item_user);
            title = view.findViewById(R.id.browserecord_item_title);
            price = view.findViewById(R.id.browserecord_item_price);
        }
    }
}
