/*
 * Shows the signed-in user's invite poster. The invite code comes either from the cached user info
 * on each resume or from a user-info success event, and either way goes to
 * MineHttpManager.fetchQRCode. The poster address then arrives as another bus event and Glide
 * loads it into invite_poster, while a failure event shows a short toast.
 */
package com.xy.zmk.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xy.zmk.BaseFragment;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.manager.MineHttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请好友：带自己邀请码的二维码海报
 */
public class InviteFriendFragment extends BaseFragment {

    private ImageView invite_poster;
    /**
     * One manager serves both the resume path and the user-info event.
     */
    MineHttpManager mineHttpManager = new MineHttpManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        invite_poster = view.findViewById(R.id.invite_poster);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录后才有邀请码；未登录不显示海报
        if (MyApplication.getUserinfo() != null) {
            // This runs on every resume, so returning to the screen fetches the poster again.
            mineHttpManager.fetchQRCode(MyApplication.getUserinfo().getRecommend_code());
        } else {
            // When logged out the view is emptied, so a previous user's poster is not left on
            // screen.
            Glide.clear(invite_poster);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        // POSTING delivers on whichever thread posted the event, so the view work below relies on
        // these events being posted from the main thread. Other codes are ignored.
        switch (event.getCode()) {
            case EventHttpCode.GET_USER_INFO_SUCCESS://用户信息到了才有邀请码
                // The data is cast to UserInfoBean and its invite code starts the same request as
                // onResume, so a resume and this event can both fetch.
                mineHttpManager.fetchQRCode(((UserInfoRespBean.UserInfoBean) event.getData()).getRecommend_code());
                break;
            case EventHttpCode.FETCH_OR_CODE_SUCCESS://海报地址
                // The data is the poster address as a String.
                Glide.with(this).load((String) event.getData()).into(invite_poster);
                break;
            case EventHttpCode.FETCH_OR_CODE_FAIL:
                Toast.makeText(getContext(), "获取邀请海报失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
