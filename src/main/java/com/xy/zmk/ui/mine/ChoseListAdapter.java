/*
 * Adds a selection mode on top of MoreListAdapter. Subclasses bind their own fields, while bind()
 * adds the checkbox and click behavior. Selection is stored as a set of items, not positions, so
 * it survives pages being appended. getIds maps the chosen items to ids for the caller, and
 * deleteChoseItem then drops those items locally.
 */
package com.xy.zmk.ui.mine;

import android.view.View;

import com.xy.zmk.ui.weight.MoreListAdapter;
import com.xy.zmk.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏、浏览记录：点一行打开商品；管理时每行可选中，选中的按 id 删除。
 */
abstract class ChoseListAdapter<T> extends MoreListAdapter<T> {
    /**
     * Membership follows the items' equals and hashCode, so items that are equal by those are
     * chosen or unchosen together.
     */
    private final Set<T> chosen = new HashSet<>();
    private boolean showChose;

    ChoseListAdapter(List<T> items, boolean hasMore) {
        super(items, hasMore);
    }

    protected abstract int getId(T item);

    protected abstract String getItem_id(T item);

    protected abstract void bindGoods(ViewHolder holder, T item);

    @Override
    protected void bind(final ViewHolder holder, final T item) {
        holder.chose.setVisibility(showChose ? View.VISIBLE : View.GONE);
        holder.chose.setChecked(chosen.contains(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode a tap opens the goods. Inside it, a failed remove means
                // the item was not chosen, so it is added instead, which toggles it.
                if (!showChose) {
                    AppUtils.openType(0, getItem_id(item), 2, null, v.getContext());
                } else if (!chosen.remove(item)) {
                    chosen.add(item);
                }
                // Updates only this row's checkbox directly, without redrawing the list.
                holder.chose.setChecked(chosen.contains(item));
            }
        });
        bindGoods(holder, item);
    }

    public void showChoseView(boolean show) {
        showChose = show;
        notifyDataSetChanged();
    }

    public void choseAll(boolean all) {
        chosen.clear();
        if (all) {
            // Copies the rows present now; rows appended later start unchosen.
            chosen.addAll(mValues);
        }
        notifyDataSetChanged();
    }

    public List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        // Walks mValues rather than the set, so ids come out in list order.
        for (T item : mValues) {
            if (chosen.contains(item)) {
                ids.add(getId(item));
            }
        }
        return ids;
    }

    public void deleteChoseItem() {
        mValues.removeAll(chosen);
        chosen.clear();
        notifyDataSetChanged();
    }

    public int getListLength() {
        return mValues.size();
    }

    @Override
    public void resetDatas() {
        // Clears the selection before the rows, so no chosen item outlives the data.
        chosen.clear();
        super.resetDatas();
    }
}
