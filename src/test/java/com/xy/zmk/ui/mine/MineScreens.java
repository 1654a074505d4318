package com.xy.zmk.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xy.zmk.AppTest;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.StringUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * What the Mine screens' tests share: a new account, the user info MainActivity keeps, rows as the
 * user sees them, scrolling a list to its end.
 */
public abstract class MineScreens extends AppTest {

    /** Clicks as a user does: the next click is taken only after the main looper ran. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Registers a new phone number through the app's managers and logs it in: token, then x-token. */
    protected static void newAccount() throws Exception {
        String phone = "147" + (10000000 + new Random().nextInt(89999999));
        Events sms = Events.listen();
        new LoginHttpManager().getSmsCode(phone, 1);
        sms.first(1048578);
        new LoginHttpManager().getSmsRegister(phone, server().lastSmsCode(phone), null);
        String token = ((UserTokenBean) sms.first(1048582).getData()).getData().getToken();
        sms.stop();
        MyApplication.setAuthorization(token);
        new LoginHttpManager().tokenLogin(token);
        Events.waitUntil(() -> !StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()));
    }

    /** Fetches the user's figures and keeps them, as MainActivity does when it starts. */
    protected UserInfoRespBean.UserInfoBean userInfo() {
        int seen = count(1048583);
        new MineHttpManager().getUserInfo();
        Events.waitUntil(() -> count(1048583) > seen);
        UserInfoRespBean.UserInfoBean info = (UserInfoRespBean.UserInfoBean) last(1048583).getData();
        MyApplication.setUserinfo(info);
        return info;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** Opens the screen and waits for its first answer. */
    protected <T extends Activity> T open(final Class<T> screen, final Intent intent, int code) {
        final List<T> opened = new ArrayList<>();
        next(code, () -> opened.add(open(screen, intent)));
        return opened.get(0);
    }

    protected int count(int code) {
        int n = 0;
        for (Event event : events.posted) {
            if (event.getCode() == code) n++;
        }
        return n;
    }

    protected Event last(int code) {
        Event found = null;
        for (Event event : events.posted) {
            if (event.getCode() == code) found = event;
        }
        return found;
    }

    /** Does the action and waits for the next event with this code. */
    protected Event next(int code, Runnable action) {
        int seen = count(code);
        action.run();
        Events.waitUntil(() -> count(code) > seen);
        return last(code);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the window out as a frame does, so the lists show their rows. */
    protected static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** The rows' titles as laid out, then the footer's text. */
    protected static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.row_title));
        }
        return rows;
    }

    /** Scrolls to the end of the scroll view, where the screens ask for the next page. */
    protected static void scrollToEnd(NestedScrollView scroll) {
        layout(scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    /** The view of the pager's page made for this type (its "type" argument). */
    protected static View page(FragmentActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    protected static void setStatic(Class<?> owner, String name, int value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
