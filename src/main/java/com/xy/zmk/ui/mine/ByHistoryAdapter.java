/*
 * Adapts browsing-history records to ChoseListAdapter. getId gives the id collected for deletion,
 * getItem_id gives the goods id opened on tap, and bindGoods shows the image, title, viewed time
 * and discount price.
 */
package com.xy.zmk.ui.mine;

import com.xy.zmk.models.bybirds.history.ByHistoryBean;

import java.util.List;

/**
 * 浏览记录
 */
public class ByHistoryAdapter extends ChoseListAdapter<ByHistoryBean> {

    public ByHistoryAdapter(List<ByHistoryBean> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected int getId(ByHistoryBean item) {
        return item.getId();
    }

    @Override
    protected String getItem_id(ByHistoryBean item) {
        return item.getItem_id();
    }

    @Override
    protected void bindGoods(ViewHolder holder, ByHistoryBean item) {
        holder.showImage(item.getCover_image());
        holder.title.setText(item.getTitle());
        holder.sub.setText("浏览于 " + item.getCreated_at());
        holder.amount.setText("￥" + item.getDiscount_price());
    }
}
