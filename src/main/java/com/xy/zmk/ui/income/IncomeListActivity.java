/*
 * Shows two income pages in a ViewPager with tabs, reusing the my-order layout and its pager
 * adapter. Each page is an IncomeItemFragment built for one status value. The title list passed to
 * the adapter supplies the tab labels, and setupWithViewPager copies them into the tabs.
 */
package com.xy.zmk.ui.income;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.ui.myOrder.OrderViewpagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收入明细列表：可结算（status 1）、预结算（status 2）两页
 */
public class IncomeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.title_bar_txt)).setText("收入明细");
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the title order below: index 0 takes the first label and index
        // 1 the second.
        fragments.add(IncomeItemFragment.getInstance(1));
        fragments.add(IncomeItemFragment.getInstance(2));
        ViewPager viewPager = findViewById(R.id.my_order_vp);
        viewPager.setAdapter(new OrderViewpagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("可结算", "预结算")));
        ((TabLayout) findViewById(R.id.my_order_tabs)).setupWithViewPager(viewPager);
    }
}
