/*
 * Opens ProfileActivity for a fresh account and checks the details shown, saving the nickname and
 * payout account, refusing an empty nickname, and uploading a picked image as the avatar. Changes
 * are confirmed from user-info events rather than the screen alone. The app fetches user info
 * again after a change, and infoWhere scans every such event for one that passes a check.
 */
package com.xy.zmk.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean.UserInfoBean;
import com.xy.zmk.ui.Login.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountTest {

    /** The profile of a new user, once the screen has fetched it. */
    private ProfileActivity open() throws Exception {
        // Prepared before the activity is built, so its first user-info fetch returns this
        // account. The wait below ensures the fields are filled before the test reads them.
        newAccount();
        userInfo();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        events.first(1048583);
        return profile;
    }

    /** Waits for user info (fetched again after a change) that passes the check. */
    private UserInfoBean infoWhere(final Predicate<UserInfoBean> check) {
        // A one-element array lets the lambda hand back the match, since locals it captures must
        // be effectively final.
        final UserInfoBean[] found = new UserInfoBean[1];
        Events.waitUntil(() -> {
            // All posted events are scanned, not just the newest, so an update that arrived before
            // the wait began still counts. The first one that passes wins.
            for (Event e : events.posted) {
                if (e.getCode() == 1048583 && check.test((UserInfoBean) e.getData())) {
                    found[0] = (UserInfoBean) e.getData();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void showsTheDetailsAndChangesTheNicknameAndPayoutAccount() throws Exception {
        ProfileActivity profile = open();
        // Expected values come from the stored user info, so they hold for whichever new account
        // was made.
        UserInfoBean me = MyApplication.getUserinfo();
        assertEquals("手机号：" + me.getPhone(), text(profile, R.id.profile_phone));
        assertEquals("邀请码：" + me.getRecommend_code(), text(profile, R.id.profile_code));
        assertEquals(me.getName(), text(profile, R.id.profile_name));

        type(profile, R.id.profile_name, "林间");
        click(profile, R.id.profile_name_save);
        waitForToast("修改成功");
        // The toast alone doesn't show the server kept the name, so refreshed info carrying it is
        // awaited too.
        infoWhere(u -> "林间".equals(u.getName()));

        type(profile, R.id.profile_ali_account, "lin@example.com");
        type(profile, R.id.profile_real_name, "林间");
        click(profile, R.id.profile_account_save);
        // Both payout fields must appear in the same refreshed info.
        infoWhere(u -> "lin@example.com".equals(u.getAli_account()) && "林间".equals(u.getReal_name()));
    }

    @Test
    public void anEmptyNicknameIsRefusedWithTheServersMessage() throws Exception {
        ProfileActivity profile = open();
        type(profile, R.id.profile_name, "");
        click(profile, R.id.profile_name_save);
        waitForToast("内容不能为空");
    }

    @Test
    public void uploadsTheChosenImageAsTheNewAvatar() throws Exception {
        ProfileActivity profile = open();
        click(profile, R.id.profile_avatar);
        // The avatar click asks for any image through GET_CONTENT and expects a result.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        final byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_avatar_default.png"));
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The real default avatar's bytes stand in for the picked file. The resolver answers the
        // chosen uri with them, and receiveResult delivers the uri as if the picker had returned
        // it.
        shadowOf(profile.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(image));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));

        // The refreshed avatar URL must lie under the server's avatar path. Downloading it and
        // comparing bytes shows the upload was stored unchanged.
        UserInfoBean me = infoWhere(u -> u.getAvatar().startsWith("http://backend.shop.example/oss/avatar/"));
        try (InputStream in = new URL(me.getAvatar()).openStream()) {
            assertArrayEquals(image, Okio.buffer(Okio.source(in)).readByteArray());
        }
    }
}
