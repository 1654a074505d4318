package com.xy.zmk.ui.mine;

import android.widget.EditText;
import android.widget.ImageView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.ui.Login.WeixinAuthLoginActivity;
import com.xy.zmk.ui.share.InviteFriendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackInviteTest extends MineScreens {

    @Test
    public void feedbackGoesWithTheXToken() throws Exception {
        logIn(PHONE, PASSWORD);
        final UserFeedBackActivity screen = open(UserFeedBackActivity.class, null);
        assertEquals("用户反馈", text(screen.getWindow().getDecorView(), R.id.title_bar_txt));
        ((EditText) screen.findViewById(R.id.contentEdit)).setText("很好用");
        assertEquals("3/200", text(screen.getWindow().getDecorView(), R.id.editCharLen));
        events.next(55, () -> click(screen.findViewById(R.id.sumbitComplain)));
        assertEquals("反馈提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnXTokenTheWeChatLoginOpens() {
        UserFeedBackActivity screen = open(UserFeedBackActivity.class, null);
        ((EditText) screen.findViewById(R.id.contentEdit)).setText("很好用");
        click(screen.findViewById(R.id.sumbitComplain));
        assertEquals(WeixinAuthLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private void invitePoster(String code) {
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String poster = (String) events.next(121, () -> host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new InviteFriendFragment()).commitNow()).getData();
        assertEquals("http://backend.shop.example/img/qr/" + code + ".png", poster);
        final ImageView image = host.findViewById(R.id.invite_poster);
        com.xy.zmk.Events.waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void theInviteTabShowsTheUsersQrPoster() throws Exception {
        logIn(PHONE, PASSWORD);
        userInfo();
        invitePoster("ZMK888");
    }

    @Test
    public void aNewAccountsPosterHasItsOwnCode() throws Exception {
        newAccount();
        UserInfoRespBean.UserInfoBean info = userInfo();
        invitePoster(info.getRecommend_code());
    }
}
