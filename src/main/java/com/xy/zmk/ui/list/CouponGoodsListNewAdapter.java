/*
 * Reuses the goods list adapter for search results. It switches the row layout between list and
 * grid through itemLayout, and sends taps to the ListNewActivity listener instead of opening
 * details directly.
 */
package com.xy.zmk.ui.list;

import android.content.Context;

import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.models.bybirds.search.CouponGoodBean;
import com.xy.zmk.ui.home.MyHomeRecyclerViewGoodAdapter;

import java.util.List;

/**
 * 搜索结果：列表或两列网格，点击交给 ListNewActivity
 */
public class CouponGoodsListNewAdapter extends MyHomeRecyclerViewGoodAdapter {

    private final ListNewActivity.GoodListItemListener mListener;
    private boolean grid;

    @SuppressWarnings("unchecked")
    public CouponGoodsListNewAdapter(List<CouponGoodBean> items, ListNewActivity.GoodListItemListener listener, boolean hasMore) {
        // The raw cast lets the CouponGoodBean list serve as the base item list. onItemClick later
        // casts each item back to CouponGoodBean.
        super((List) items, hasMore);
        mListener = listener;
    }

    /**
     * true：没有下一页，末尾只剩“没有更多了”的提示
     */
    public boolean isFadeTips() {
        return !hasMore;
    }

    public void changeGridLayout(boolean grid) {
        this.grid = grid;
        // A full redraw makes every row call getItemViewType again. That now returns the other
        // layout id, so all rows are rebuilt with the new layout.
        notifyDataSetChanged();
    }

    @Override
    protected int itemLayout() {
        return grid ? R.layout.goods_grid_item : R.layout.activity_list_his_item;
    }

    @Override
    protected void onItemClick(Context context, ByHomeHotGoods item) {
        // mListener is called without a null check, so the adapter must be built with a listener.
        mListener.onGoodListItemClickInteraction((CouponGoodBean) item);
    }
}
