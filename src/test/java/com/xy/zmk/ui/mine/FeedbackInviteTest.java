/*
 * Checks that feedback is sent for a logged-in user and leads to the WeChat login otherwise. It
 * also checks that the invite tab shows a QR poster whose URL is built from the user's recommend
 * code. showsTheUsersPoster serves two orders of events: the user info is known before the tab
 * appears, or it arrives after.
 */
package com.xy.zmk.ui.mine;

import android.widget.EditText;
import android.widget.ImageView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.ui.Login.WeixinAuthLoginActivity;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.share.InviteFriendFragment;
import com.xy.zmk.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackInviteTest extends MineScreens {

    @Test
    public void feedbackGoesWithTheXToken() throws Exception {
        logIn(PHONE, PASSWORD);
        final UserFeedBackActivity screen = open(UserFeedBackActivity.class, null);
        assertEquals("用户反馈", text(screen.getWindow().getDecorView(), R.id.title_bar_txt));
        ((EditText) screen.findViewById(R.id.contentEdit)).setText("很好用");
        // The counter shows the typed length against 200; 很好用 is three characters.
        assertEquals("3/200", text(screen.getWindow().getDecorView(), R.id.editCharLen));
        events.next(55, () -> click(screen.findViewById(R.id.sumbitComplain)));
        assertEquals("反馈提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnXTokenTheMainScreenUnderneathOpensTheWeChatLogin() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "show_privacy", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        UserFeedBackActivity screen = open(UserFeedBackActivity.class, null);
        ((EditText) screen.findViewById(R.id.contentEdit)).setText("很好用");
        // Starts left over from setting up MainActivity are cleared, so the check below only sees
        // what the submit starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(screen.findViewById(R.id.sumbitComplain));
        next(WeixinAuthLoginActivity.class);
    }

    /** Does the action and waits for the user's own QR poster to show on the tab. */
    private void showsTheUsersPoster(BaseActivity tab, Runnable action) {
        // The poster URL comes as the data of the event the action leads to, so it is checked
        // before any image has loaded.
        String poster = (String) events.next(121, action).getData();
        assertEquals("http://backend.shop.example/img/qr/" + MyApplication.getUserinfo().getRecommend_code() + ".png", poster);
        final ImageView image = tab.findViewById(R.id.invite_poster);
        // The drawable is set later than the event, so the helper polls for it instead of
        // asserting at once.
        Events.waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void theInviteTabShowsTheUsersQrPosterAndNoneOnceLoggedOut() throws Exception {
        logIn(PHONE, PASSWORD);
        assertEquals("ZMK888", userInfo().getRecommend_code());
        final ActivityController<BaseActivity> tab = Robolectric.buildActivity(BaseActivity.class).setup();
        showsTheUsersPoster(tab.get(), () -> tab.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new InviteFriendFragment()).commitNow());
        // After quit(), the pause and resume run the fragment's lifecycle callbacks again, and the
        // poster is expected to be cleared then.
        tab.get().quit();
        tab.pause().resume();
        assertNull(((ImageView) tab.get().findViewById(R.id.invite_poster)).getDrawable());
    }

    @Test
    public void aNewAccountsPosterLoadsWhenItsUserInfoArrivesAfterTheTabShows() throws Exception {
        newAccount();
        BaseActivity tab = host(new InviteFriendFragment());
        // userInfo runs as the action, so the poster is waited for only after the tab already
        // exists.
        showsTheUsersPoster(tab, this::userInfo);
    }
}
