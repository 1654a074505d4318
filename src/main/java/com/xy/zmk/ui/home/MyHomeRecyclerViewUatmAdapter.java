/*
 * Shows home-page zones as image tiles in a RecyclerView, with at most four tiles.
 * onCreateViewHolder inflates the tile layout and keeps the parent's Context. onBindViewHolder
 * later uses that Context for Glide and for the click handler. Each bind loads the zone's cover
 * image and sets up the tile's click to call AppUtils.openType with that zone's id, target type,
 * target and need_login value.
 */
package com.xy.zmk.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.home.ByHomeZones;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHomeRecyclerViewUatmAdapter extends RecyclerView.Adapter<MyHomeRecyclerViewUatmAdapter.ViewHolder> {
    private List<ByHomeZones> mValues = new ArrayList<>();
    private Context context;
    private static final String TAG = "MyHomeRecyclerViewAdapt";

    public MyHomeRecyclerViewUatmAdapter(List<ByHomeZones> item) {
        mValues = item;
    }

    /**
     * 刷新列表数据
     *
     * @param zonesList 待更新的数据
     */
    public synchronized void setListData(List<ByHomeZones> zonesList) {
        // Only the list reference is swapped here, so callers must notify the adapter before the
        // RecyclerView shows the new list.
        mValues = zonesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before any bind can run, because onBindViewHolder and the click listener both read
        // this field.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_uatmlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click listener reads the zone of the current bind and not
        // one from an earlier use of a recycled view.
        holder.mItem = mValues.get(position);

        String url = mValues.get(position).getCover();
        // No image load is started when the cover is null or empty; a recycled tile is cleared.
        if (!StringUtil.isNullOrEmpty(url)) {
            Glide.with(context).load(url).into(holder.goodImg);
        } else {
            Glide.clear(holder.goodImg);
            holder.goodImg.setImageDrawable(null);
        }

        holder.fgHomeListUatmitemLinearlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int need_login = holder.mItem.getNeed_login();
                // The id is turned into a String by concatenation, and the position passed is the
                // one captured when this bind ran.
                AppUtils.openType(position, holder.mItem.getId() + "", holder.mItem.getTarget_type(), holder.mItem.getTarget(), context, need_login);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at four. For example, 7 zones give 4 tiles, 3 zones give 3, and an empty
        // list gives none.
        return mValues.size() <= 4 ? mValues.size() : 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_img)
        ImageView goodImg;
        @BindView(R.id.fg_home_list_uatmitem_linearlay)
        LinearLayout fgHomeListUatmitemLinearlay;

        public ByHomeZones mItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
