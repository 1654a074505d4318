/*
 * Shows withdrawal records in the shared MoreListAdapter row: a fixed title, the creation time,
 * the amount with a currency sign, and the record's status text.
 */
package com.xy.zmk.ui.mine;

import com.xy.zmk.models.bybirds.user.CashListRespBean;
import com.xy.zmk.ui.weight.MoreListAdapter;

import java.util.List;

/**
 * 提现记录
 */
public class ByCashLogAdapter extends MoreListAdapter<CashListRespBean.ItemData> {

    public ByCashLogAdapter(List<CashListRespBean.ItemData> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected void bind(ViewHolder holder, CashListRespBean.ItemData item) {
        holder.title.setText("提现到支付宝");
        holder.sub.setText(item.getCreated_at());
        holder.amount.setText("￥" + item.getAmount());
        holder.status.setText(item.getStatus_text());
    }
}
