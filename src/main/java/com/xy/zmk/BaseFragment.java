/*
 * Base fragment that stays registered on the event bus from onCreate to onDestroy, with an empty
 * onEvent for subclasses to override.
 */
package com.xy.zmk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the bus from onCreate to onDestroy, so a hidden tab still gets its events.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING delivers on the poster's thread, so a handler that touches views depends on the post
     * coming from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
    }
}
