/*
 * Binds purchase records into the shared MoreListAdapter row. Each record is a JumpBean carrying a
 * CouponGoodBean, and the row shows its image, title, buyer nickname with time, and final price. A
 * tap on a row goes to the listener supplied by the hosting fragment. The inherited hasMore flag
 * tells callers whether the list has another page.
 */
package com.xy.zmk.ui.browserecord;

import android.view.View;

import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.JumpBean;
import com.xy.zmk.ui.weight.MoreListAdapter;

import java.util.List;

/**
 * 谁买了什么：商品、用户和时间；点击交给宿主页面
 */
public class MybrowserecordRecyclerViewAdapter extends MoreListAdapter<JumpBean> {

    private final BrowserecordFragment.OnListBrowseRecordFragmentInteractionListener mListener;

    public MybrowserecordRecyclerViewAdapter(List<JumpBean> items, BrowserecordFragment.OnListBrowseRecordFragmentInteractionListener listener, boolean hasMore) {
        super(items, hasMore);
        mListener = listener;
    }

    /**
     * true：没有下一页，末尾只剩“没有更多了”的提示
     */
    public boolean isFadeTips() {
        // Reads the inherited hasMore flag, so it reports whatever page state the base adapter
        // currently holds.
        return !hasMore;
    }

    @Override
    protected void bind(ViewHolder holder, final JumpBean item) {
        CouponGoodBean good = item.getCouponGoodBean();
        holder.showImage(good.getPict_url());
        holder.title.setText(good.getTitle());
        holder.sub.setText(item.getNickname() + "  " + item.getAdd_time());
        holder.amount.setText("￥" + good.getZk_final_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then a tap on a row does nothing.
                if (mListener != null) {
                    mListener.onListBrowseRecordFragmentInteraction(item);
                }
            }
        });
    }
}
