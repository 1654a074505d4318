/*
 * Fills the shared MoreListAdapter row for each income record with its title, creation time, and
 * amount prefixed by a plus sign.
 */
package com.xy.zmk.ui.income;

import com.xy.zmk.models.bybirds.income.IncomeBean;
import com.xy.zmk.ui.weight.MoreListAdapter;

import java.util.List;

/**
 * 收入明细
 */
public class IncomeAdapter extends MoreListAdapter<IncomeBean> {

    public IncomeAdapter(List<IncomeBean> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected void bind(ViewHolder holder, IncomeBean item) {
        holder.title.setText(item.getTitle());
        holder.sub.setText(item.getCreated_at());
        holder.amount.setText("+" + item.getAmount());
    }
}
