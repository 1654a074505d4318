/*
 * Renders the home-page channel icons as a RecyclerView list. Each row shows an entry's cover, or
 * a placeholder, and its title, and a tap hands the entry's id, target type, target and login flag
 * to AppUtils.openType. The list is held by reference: setListData swaps it, and the caller must
 * then call notifyDataSetChanged, as HomeFragment does after each home response.
 */
package com.xy.zmk.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.home.ByHomeChannels;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道图标列表
 */
public class ByChannelsAdapter extends RecyclerView.Adapter<ByChannelsAdapter.ViewHolder> {

    private static final String TAG = "ByChannelsAdapter";
    List<ByHomeChannels> mValues = new ArrayList<>();
    private Context context;

    public ByChannelsAdapter(List<ByHomeChannels> channelsList) {
        // Stores the caller's list itself, so HomeFragment's list field and this adapter start out
        // as the same object.
        mValues = channelsList;
    }

    public synchronized void setListData(List<ByHomeChannels> datalist) {
        mValues=datalist;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Context is taken from the parent so later binds and click handlers can load images and
        // open targets; it stays null until the first holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.by_channels_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        String imgurl=mValues.get(position).getCover();
        if(!StringUtil.isNullOrEmpty(imgurl)) {
            Glide.with(context).load(imgurl).into(holder.channels_item_img);
        }else {
            // Setting the placeholder explicitly also replaces any image left on a recycled
            // holder.
            holder.channels_item_img.setImageResource(R.drawable.defult_good_image_other);
        }
        holder.channels_item_name.setText(mValues.get(position).getTitle());
        holder.channels_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read from holder.mItem at click time, while position is the one
                // captured when this row was bound.
                int need_login=holder.mItem.getNeed_login();
                AppUtils.openType(position, "" + holder.mItem.getId(), holder.mItem.getTarget_type(), holder.mItem.getTarget(), context,need_login);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.channels_item_img)
        ImageView channels_item_img;
        @BindView(R.id.channels_item_name)
        TextView channels_item_name;
        @BindView(R.id.channels_item)
        LinearLayout channels_item;
        public ByHomeChannels mItem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
