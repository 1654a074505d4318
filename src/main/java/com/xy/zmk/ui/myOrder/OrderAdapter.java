/*
 * Fills the shared row for each order. It shows the cover image and title, then a two-line
 * subtitle with the order number, the paid amount and time. The estimated amount and the status
 * text complete the row.
 */
package com.xy.zmk.ui.myOrder;

import com.xy.zmk.models.bybirds.order.OrderBean;
import com.xy.zmk.ui.weight.MoreListAdapter;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends MoreListAdapter<OrderBean> {

    public OrderAdapter(List<OrderBean> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected void bind(ViewHolder holder, OrderBean item) {
        holder.showImage(item.getCover_image());
        holder.title.setText(item.getTitle());
        holder.sub.setText("订单号 " + item.getOrder_sn() + "\n付款 ￥" + item.getPay_amount() + "  " + item.getCreated_at());
        holder.amount.setText("预估 ￥" + item.getPre_amount());
        holder.status.setText(item.getStatus_text());
    }
}
