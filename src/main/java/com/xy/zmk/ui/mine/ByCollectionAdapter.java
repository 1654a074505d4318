/*
 * Adapts favorite records to ChoseListAdapter. getId supplies the id collected for deletion,
 * getItem_id supplies the goods id opened on tap, and bindGoods fills the image, title, saved time
 * and price.
 */
package com.xy.zmk.ui.mine;

import com.xy.zmk.models.bybirds.collection.ByCollectionBean;

import java.util.List;

/**
 * 我的收藏
 */
public class ByCollectionAdapter extends ChoseListAdapter<ByCollectionBean> {

    public ByCollectionAdapter(List<ByCollectionBean> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected int getId(ByCollectionBean item) {
        return item.getId();
    }

    @Override
    protected String getItem_id(ByCollectionBean item) {
        return item.getItem_id();
    }

    @Override
    protected void bindGoods(ViewHolder holder, ByCollectionBean item) {
        holder.showImage(item.getCover_image());
        holder.title.setText(item.getTitle());
        holder.sub.setText("收藏于 " + item.getCreated_at());
        holder.amount.setText("￥" + item.getPrice());
    }
}
