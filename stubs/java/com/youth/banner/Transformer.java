/*
 * Stand-in for the youth banner (com.youth.banner:banner), which no registry here serves: the page
 * animations the app passes to Banner.setBannerAnimation. Default is the ViewPager's plain slide;
 * CubeOut turns the pages like the outside faces of a cube.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fields here are transformer objects; the library's are PageTransformer classes that Banner
 * instantiates.
 */
public abstract class Transformer implements ViewPager.PageTransformer {
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setRotationY(0f);
        }
    };

    public static final Transformer CubeOut = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0f ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(90f * position);
        }
    };
}
