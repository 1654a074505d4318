/*
 * Helpers the Mine tests share on top of AppTest. open() builds and sets up a screen and can wait
 * for an event code. rows() and scrollToEnd() first force a measure and layout, so the
 * RecyclerView has created the child rows they read.
 */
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
import com.xy.zmk.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Mine screens' tests share: opening a screen and waiting for its first answer, rows as
 * the user sees them, scrolling a list to its end.
 */
public abstract class MineScreens extends AppTest {

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent becomes a plain explicit intent for the screen, so callers pass one only
        // when they need extras.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** Opens the screen and waits for its first answer. */
    protected <T extends Activity> T open(final Class<T> screen, final Intent intent, int code) {
        // A list carries the activity out of the lambda, because captured locals must be
        // effectively final. events.next has waited by the time it returns, so get(0) is filled.
        final List<T> opened = new ArrayList<>();
        events.next(code, () -> opened.add(open(screen, intent)));
        return opened.get(0);
    }

    /** Lays the window out as a frame does, so the lists show their rows. */
    protected static void layout(View view) {
        View root = view.getRootView();
        // Measures at the window's current size, so the rows fitted are those a screen that size
        // would show; a short qualifier such as h240dp yields fewer.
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
            // A bare TextView child is the footer; every other row is read through its row_title.
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.row_title));
        }
        return rows;
    }

    /** Scrolls to the end of the scroll view, where the screens ask for the next page. */
    protected static void scrollToEnd(NestedScrollView scroll) {
        layout(scroll);
        // The offset is the content height minus the viewport height, so 1000 and 400 give 600,
        // the lowest position. Idling the looper lets the scroll handling run.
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
}
