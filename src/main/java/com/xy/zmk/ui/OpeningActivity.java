/*
 * Acts as the launch screen. It goes full screen, reads a CHANNEL_ID integer from the app's
 * manifest metadata and asks HomeHttpManager for an upgrade check. The result arrives in onEvent,
 * which stores in MyApplication whether a newer version exists, its url and mark, and whether the
 * update is forced. Both outcomes handled, including a failed check, then call openThread. That
 * thread waits 2500 ms, opens StartPageActivity on the first launch or MainActivity after that,
 * and closes this screen.
 */
package com.xy.zmk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.ui.start.StartPageActivity;
import com.xy.zmk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpeningActivity extends BaseActivity {
    private static final String TAG = "OpeningActivity";
    Intent it;
    private HomeHttpManager mHomeHttpManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running task was only brought back to the front: skip the splash screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // It stays 0 when the package lookup throws NameNotFoundException, and the upgrade check
        // is still sent with 0.
        int channelId = 0;
        try {
            channelId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mHomeHttpManager = new HomeHttpManager();
        // No navigation happens in onCreate. Leaving the splash depends on an APPUPDATE_SUCCESS or
        // APPUPDATE_FAil event reaching onEvent.
        mHomeHttpManager.fetchUpgradeCheck(StringUtil.versionName(this), channelId, StringUtil.versionCode(this));
    }

    /**
     * Returns true only while the "First" flag is unset. That first call writes First=false with
     * commit, which writes synchronously, so every later call reads false until the app's data is
     * cleared.
     */
    private boolean isFirstOpen() {
        SharedPreferences pre = this.getSharedPreferences("FirstRun", this.MODE_PRIVATE);
        Boolean first = pre.getBoolean("First", true);
        if (first) {
            pre.edit().putBoolean("First", false).commit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.APPUPDATE_SUCCESS:
                // The event data is parsed as JSON and read at ret_data.update. A non-empty
                // newVersion entry counts as an update, and its url and mark strings are copied
                // into MyApplication.
                JSONObject json = JSON.parseObject(event.getData().toString());
                JSONObject updata = json.getJSONObject("ret_data").getJSONObject("update");
                if (!TextUtils.isEmpty(updata.getString("newVersion"))) {
                    MyApplication.setIsHasNewVersion(true);
                    MyApplication.setDownUrl(updata.getJSONObject("newVersion").getString("url"));
                    MyApplication.setUpdateMark(updata.getJSONObject("newVersion").getString("mark"));
                    // Only the exact string "1" marks the update as forced. For example, "0" or a
                    // missing key gives false. Both branches then call openThread(true) the same
                    // way, and the flag is only stored for later readers.
                    if ("1".equals(updata.getString("curVersionOff"))) {
                        MyApplication.setIsForceUpdate(true);
                        openThread(true);
                    } else {
                        MyApplication.setIsForceUpdate(false);
                        openThread(true);
                    }
                } else {
                    MyApplication.setIsHasNewVersion(false);
                    openThread(true);
                }
                break;
            case EventHttpCode.APPUPDATE_FAil:
                MyApplication.setIsHasNewVersion(false);
                openThread(true);
                break;
        }
    }

    /**
     * Does nothing when b is false. Every call in onEvent passes true.
     */
    private void openThread(boolean b) {
        if (b) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on this background thread, so the splash stays visible
                        // for 2500 ms. isFirstOpen, startActivity and finish are then called from
                        // this same thread, unless the user has left the splash meanwhile.
                        sleep(2500);
                        if (isFinishing()) {
                            return;
                        }
                        if (isFirstOpen()) {
                            it = new Intent(OpeningActivity.this, StartPageActivity.class);
                        } else {
                            it = new Intent(OpeningActivity.this, MainActivity.class);
                        }
                        startActivity(it);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
