/*
 * Shows a list of child categories in a RecyclerView, each row with a logo, a name and a click
 * action. onCreateViewHolder inflates a row and keeps the parent's Context, which onBindViewHolder
 * later uses for image loading and navigation. A click sends the category's sname either to a
 * keyword search in ListNewActivity or, when it holds a web address, to an Alibc trade page.
 * setListData replaces the list and resetDatas empties it.
 */
package com.xy.zmk.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.categories.CategoriesItemBean;
import com.xy.zmk.ui.alibc.AlibcUtils;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationListChildCatAdapter extends RecyclerView.Adapter<ClassificationListChildCatAdapter.ViewHolder> {

    private static final String TAG = "ClassificationListChild";

    /**
     * The constructor replaces this with the caller's list object itself, not a copy, so
     * resetDatas clears that same object.
     */
    List<CategoriesItemBean> mValues = new ArrayList<>();
    private Context context;

    public ClassificationListChildCatAdapter(List<CategoriesItemBean> beanList) {
        this.mValues = beanList;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller refreshes the
     * view; a null argument throws at the log call.
     */
    public synchronized void setListData(List<CategoriesItemBean> childCats) {
        Log.i(TAG, "setListData: " + childCats.size());
        this.mValues = childCats;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder: ");
        // Saved for onBindViewHolder and the click handler; RecyclerView creates a row before
        // binding it, so this is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_classification_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.i(TAG, "onBindViewHolder: ");
        holder.mItem = mValues.get(position);

        String url = mValues.get(position).getLogo();
        // A null or empty logo shows the default drawable, which also replaces the old image of a
        // recycled row.
        if (!StringUtil.isNullOrEmpty(url)) {
            Glide.with(context).load(url).into(holder.catimg);
        } else {
            holder.catimg.setImageResource(R.drawable.defult_good_image_other);
        }

        //sname 是类型或链接地址
        holder.catname.setText(mValues.get(position).getName());
        holder.childCatItemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "url:" + mValues.get(position).getSname());
                if (mValues.get(position).getSname().indexOf("http") == -1) {
                    Intent intent = new Intent(context, ListNewActivity.class);
                    // The search mode goes through a static field on ListNewActivity, set before
                    // the activity starts, not through the intent.
                    ListNewActivity.type = Constant.searchActivityToLisActivity;
                    Bundle bundle = new Bundle();
                    bundle.putString("input_keyword", mValues.get(position).getSname());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    AlibcShowParams showParams = new AlibcShowParams();
                    showParams.setOpenType(OpenType.Native); // 优先百川尝试native打开方式
                    showParams.setClientType("taobao");
                    showParams.setBackUrl("mfl://mfl:8000/class");
                    showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD); //Native打开失败 跳转下载地址
                    // The taoke ids start empty; only the pid is then filled in from Constant.
                    AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                    taokeParams.setPid(Constant.taobaoPid);
                    Map<String, String> urlParams = new HashMap<>();
                    urlParams.put("isv_code", "appisvcode");
                    AlibcUtils.showAlibcPageWithUrl(context, "", mValues.get(position).getSname(), null
                            , new WebViewClient(), new WebChromeClient(), showParams, taokeParams, urlParams);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catimg)
        ImageView catimg;
        @BindView(R.id.catname)
        TextView catname;
        @BindView(R.id.child_cat_item_lay)
        LinearLayout childCatItemLay;

        public CategoriesItemBean mItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clears the shared list in place and redraws, so the list given to the adapter must be
     * mutable.
     */
    public void resetDatas() {
        mValues.clear();
        notifyDataSetChanged();
    }

}
