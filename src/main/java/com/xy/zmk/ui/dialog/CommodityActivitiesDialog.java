/*
 * A dialog styled R.style.Dialog whose whole content is one image from shopactivity_dialog, loaded
 * by Glide from the image host plus a given path. The constructor builds the content view, so
 * setImgSrc and setOnPositiveListener can be called right after construction.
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
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.utils.StringUtil;

public class CommodityActivitiesDialog extends Dialog {
    private ImageView adlist_img;

    public CommodityActivitiesDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.shopactivity_dialog, null);
        adlist_img = mView.findViewById(R.id.adlist_img);
        super.setContentView(mView);
    }

    /**
     * url is a path appended to UrlConstants.imageHostUrl; a null or empty url leaves the image as
     * it is.
     */
    public void setImgSrc(Context mContext, String url) {
        if (!StringUtil.isNullOrEmpty(url)) {
            Glide.with(mContext).load(UrlConstants.imageHostUrl + url).into(adlist_img);
        }
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        adlist_img.setOnClickListener(listener);

    }

}
