/*
 * A dialog styled R.style.Dialog that shows one image from goods_post_dialog and passes clicks on
 * it to the caller's listener. The constructor builds the view, so the image view exists before
 * setImgSrc or setOnPositiveListener is called.
 */
package com.xy.zmk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.utils.StringUtil;

public class GoodsPostDialog extends Dialog {

    private ImageView goods_post_img;

    public GoodsPostDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.goods_post_dialog, null);
        goods_post_img = mView.findViewById(R.id.goods_post_img);
        super.setContentView(mView);
    }

    /**
     * url is loaded as given, with no host prefix; a null or empty url leaves the image unchanged.
     */
    public void setImgSrc(Context mContext, String url) {
        if (!StringUtil.isNullOrEmpty(url)) {
            Glide.with(mContext).load(url).into(goods_post_img);
        }
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        goods_post_img.setOnClickListener(listener);

    }
}
