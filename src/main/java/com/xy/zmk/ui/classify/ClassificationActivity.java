/*
 * Hosts ClassificationFragment under a title bar whose back button finishes the activity.
 */
package com.xy.zmk.ui.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;

/**
 * 首页“分类”按钮打开的分类页，内容就是分类标签页
 */
public class ClassificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        ((TextView) findViewById(R.id.title_bar_txt)).setText("分类");
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.classification_container, new ClassificationFragment()).commit();
        }
    }
}
