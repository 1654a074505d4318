/*
 * Base screen for all activities. It keeps every live screen in one static list and keeps each one
 * registered on the event bus for its whole lifetime. It also offers helpers to open login, log
 * out, open a category's goods and close every screen. onCreate adds the screen to the list and
 * registers it; onDestroy undoes both in reverse order before calling the superclass.
 */
package com.xy.zmk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.ui.Login.WeixinAuthLoginActivity;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen is registered on the bus from onCreate to onDestroy, so screens in the back stack
 * still get the events they handle.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 打开的页面，exitApp 时全部关闭
     */
    private static final List<BaseActivity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        // Removal happens here rather than in exitApp, so the list stays correct however a screen
        // ends.
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * Subclasses override this; screens without events of their own keep it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
    }

    public void openWeixinAuthLoginActivity(Context context) {
        context.startActivity(new Intent(context, WeixinAuthLoginActivity.class));
    }

    /**
     * 退出登录
     */
    public void quit() {
        SPUtil.put(this, Constant.sp_authorization, null);
        // With authorization null, the interceptor in MyApplication strips the authorization
        // header from every later request.
        MyApplication.setAuthorization(null);
        MyApplication.setXTOKEN(null);
        MyApplication.setUserinfo(null);
    }

    /**
     * 打开分类的商品列表：按分类名搜索
     */
    public void toListActivity(Context context, int catId, String catName) {
        // This is a static field and is not carried by the Intent, so it must be set before the
        // screen starts.
        ListNewActivity.type = Constant.searchActivityToLisActivity;
        Intent intent = new Intent(context, ListNewActivity.class);
        intent.putExtra("input_keyword", catName);
        context.startActivity(intent);
    }

    public void exitApp() {
        // Loops over a copy, so removals made from onDestroy can never change the list being
        // iterated.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
