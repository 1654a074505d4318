/*
 * Shared helpers for the goods and search tests, on top of AppTest: frame() runs the main looper
 * briefly so views lay out, tap() brings a RecyclerView row into view before clicking it, and
 * slides() reads a banner's page count from its first child.
 */
package com.xy.zmk.ui.goods;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xy.zmk.AppTest;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * What the goods and search screens' tests share: frames, tapping list rows, a banner's slides.
 */
public abstract class Screens extends AppTest {

    /** Lets the main looper run a frame: views laid out after new data. */
    static void frame() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        // Without the scroll and the frame, a row off screen has no view holder,
        // findViewHolderForAdapterPosition returns null, and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The slides of a banner (its pager's adapter). */
    static int slides(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }
}
