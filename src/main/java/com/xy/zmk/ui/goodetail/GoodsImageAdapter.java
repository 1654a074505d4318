/*
 * Pages through a caller-supplied list of ready-made ImageViews. The view for a position is added
 * to the pager on demand and removed when the pager discards it.
 */
package com.xy.zmk.ui.goodetail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageAdapter extends PagerAdapter {
    private List<ImageView> imgList = new ArrayList<ImageView>();

    /**
     * A null list keeps the empty default, so getCount returns 0; otherwise the caller's list is
     * used as is.
     */
    public GoodsImageAdapter(List<ImageView> image) {
        if (image != null) {
            imgList = image;
        }
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(imgList.get(position));

        // The ImageView itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return imgList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
