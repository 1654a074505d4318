/*
 * Shows a guide of three images in a ViewPager and then leaves it for the main screen. Each
 * drawable in PAGES becomes an ImageView handed to GoodsImageAdapter. A page listener shows the
 * start button only on the last page. The button opens MainActivity and finishes this screen, so
 * back does not return to the guide.
 */
package com.xy.zmk.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.goodetail.GoodsImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页，最后一页进入首页
 */
public class StartPageActivity extends BaseActivity {
    /**
     * The array order is the page order. A drawable added here becomes the new last page, because
     * the button check uses PAGES.length.
     */
    private static final int[] PAGES = {R.drawable.start_page_1, R.drawable.start_page_2, R.drawable.start_page_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        ViewPager viewPager = findViewById(R.id.start_page_vp);
        final Button startBtn = findViewById(R.id.start_page_btn);
        List<ImageView> images = new ArrayList<>();
        for (int page : PAGES) {
            ImageView image = new ImageView(this);
            // CENTER draws each image unscaled in the middle of the page.
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(page);
            images.add(image);
        }
        viewPager.setAdapter(new GoodsImageAdapter(images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button. The listener fires only on a
                // page change, so before any swipe the button keeps the visibility the layout
                // gives it.
                startBtn.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartPageActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
