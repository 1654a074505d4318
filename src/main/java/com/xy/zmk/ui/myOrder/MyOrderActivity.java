/*
 * Lists orders in four tabs (全部 all, 待结算 pending settlement, 已结算 settled, 失效 invalid), each page
 * an OrderFragment created with its tab index as type plus the screen's mode. The mode comes from
 * the launching intent's "mode" extra and also picks the title: 1 gives 我的订单, anything else gives
 * 下级订单. The fragment list and title list are filled in the same order and passed together to
 * OrderViewpagerAdapter, so index i in both refers to the same tab.
 */
package com.xy.zmk.ui.myOrder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    private static final String TAG = "MyOrderActivity";

    @BindView(R.id.my_order_tabs)
    TabLayout my_order_tabs;
    @BindView(R.id.my_order_vp)
    ViewPager my_order_vp;

    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;

    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private List<String> mTitleList = new ArrayList<String>();//页卡标题

    private OrderViewpagerAdapter orderViewpagerAdapter;
    private int currentPage;
    OrderFragment orderFragment;
    private int mode;

    boolean isChosePlay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Requires the intent to carry extras. A missing "mode" int reads as 0, which selects the
        // subordinate-orders title.
        mode = this.getIntent().getExtras().getInt("mode");
        if (mode == 1) {
            titlebar_name.setText("我的订单");
        } else {
            titlebar_name.setText("下级订单");
        }
        initFragments();
    }

    private void initFragments() {

        mTitleList.add("全部");
        mTitleList.add("待结算");
        mTitleList.add("已结算");
        mTitleList.add("失效");

        //添加tabLayout标签
        for (int i = 0; i < mTitleList.size(); i++) {
            // Only the first tab is added as selected, matching page 0 being shown at the end of
            // setup.
            Boolean selected = false;
            if (i == 0) {
                selected = true;
            }
            my_order_tabs.addTab(my_order_tabs.newTab().setText(mTitleList.get(i)), selected);
            // Index i doubles as the order type, so tab order must match the type values
            // OrderFragment sends in its requests.
            orderFragment = OrderFragment.getInstance(i, mode);
            mFragments.add(orderFragment);
        }

        orderViewpagerAdapter = new OrderViewpagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        my_order_vp.setAdapter(orderViewpagerAdapter);
        my_order_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With four pages, a limit of 3 keeps every fragment alive whichever page is shown, so
        // switching tabs does not destroy and reload them.
        my_order_vp.setOffscreenPageLimit(3);
        // Links tab and page selection both ways and takes the tab labels from the adapter's
        // getPageTitle.
        my_order_tabs.setupWithViewPager(my_order_vp);
        my_order_vp.setCurrentItem(0, true);
    }

    @OnClick({R.id.title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
