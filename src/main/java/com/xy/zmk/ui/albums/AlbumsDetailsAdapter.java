/*
 * Shows collection items as rows, each with a cover image, title, discount price, monthly sales
 * and an optional coupon line. Tapping a row opens the item through AppUtils.openType. The adapter
 * holds whatever list reference its caller passes in. setListData swaps that reference without
 * notifying, so the caller must call notifyDataSetChanged, as AlbumsDetailsActivity does. The
 * Context is captured from the parent in onCreateViewHolder and reused when binding rows and in
 * the click handler.
 */
package com.xy.zmk.ui.albums;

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
import com.xy.zmk.models.bybirds.albums.AlbumsItems;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选合集middle
 */

public class AlbumsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String TAG = "AlbumsDetailsAdapter";

    /**
     * The constructor replaces this list with the caller's list, so the adapter and the caller
     * share one instance.
     */
    private List<AlbumsItems> mValues = new ArrayList<>();
    private Context context;

    public AlbumsDetailsAdapter(List<AlbumsItems> mValues) {
        this.mValues = mValues;
    }

    /**
     * The synchronized keyword guards only the reference swap; the rows do not change until
     * notifyDataSetChanged is called.
     */
    public synchronized void setListData(List<AlbumsItems> mValues) {
        this.mValues = mValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so context is set by the time
        // onBindViewHolder uses it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_list_his_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewholder = (ViewHolder) holder;
        viewholder.mItem = mValues.get(position);
        String cover_image = mValues.get(position).getCover_image();
        // No image load starts when the cover URL is null or empty.
        if(!StringUtil.isNullOrEmpty(cover_image)){
            Glide.with(context).load(cover_image).into(viewholder.goodimg);
        }
        viewholder.goodname.setText(mValues.get(position).getTitle());
        viewholder.price.setText(mValues.get(position).getDiscount_price());
        // Appending an empty string turns the value into text, which stops a numeric value from
        // being read as a string resource id by setText.
        viewholder.salevolume.setText(mValues.get(position).getMonth_sales()+"");
        // The coupon block is set to VISIBLE or GONE on every bind, because a recycled holder may
        // still carry the state of an earlier row.
        if(!StringUtil.isNullOrEmpty(mValues.get(position).getCoupon_money())){
            viewholder.coupon_info_lay.setVisibility(View.VISIBLE);
            viewholder.couponinfo.setText(StringUtil.subStringbyStr(mValues.get(position).getCoupon_money_text()));
        }else{
            viewholder.coupon_info_lay.setVisibility(View.GONE);
        }
        viewholder.activity_his_list_item_linearlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time and the holder's current item are passed on,
                // together with the fixed value 2.
                AppUtils.openType(position,viewholder.mItem.getItem_id(),2,null,context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Clears the shared list in place, so the list the caller handed in becomes empty too.
     */
    public void resetDatas(){
        mValues.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_his_list_item_linearlay)
        LinearLayout activity_his_list_item_linearlay;
        @BindView(R.id.goodimg)
        ImageView goodimg;
        @BindView(R.id.goodname)
        TextView goodname;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.salevolume)
        TextView salevolume;
        @BindView(R.id.couponinfo)
        TextView couponinfo;
        @BindView(R.id.coupon_info_lay)
        LinearLayout coupon_info_lay;

        /**
         * The item bound most recently, which the row's click listener reads.
         */
        public AlbumsItems mItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
