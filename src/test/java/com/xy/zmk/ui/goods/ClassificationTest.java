/*
 * Checks the category screen. It loads the top-level categories, and choosing one refreshes the
 * list of its children. A child then opens either the results screen with a keyword or a Taobao
 * search page in the browser. The test ends by closing the screen with the title bar's back
 * button.
 */
package com.xy.zmk.ui.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.xy.zmk.R;
import com.xy.zmk.ui.classify.ClassificationActivity;
import com.xy.zmk.ui.list.ListNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassificationTest extends Screens {

    @Test
    public void categoriesShowTheirChildrenAChildOpensItsResultsOrItsTaobaoPage() {
        // type is static and survives other tests, so it is reset to 0 first; the later check for
        // 1 then proves the tap set it.
        ListNewActivity.type = 0;
        ClassificationActivity screen = Robolectric.buildActivity(ClassificationActivity.class).setup().get();
        // Event 97 is the categories response; the counts below are read only after it and a
        // frame.
        events.first(97);
        frame();
        ListView categories = screen.findViewById(R.id.classification_cat_list);
        RecyclerView children = screen.findViewById(R.id.classification_child_list);
        assertEquals(6, categories.getCount());
        assertEquals("女装", categories.getItemAtPosition(0));
        assertEquals(3, children.getAdapter().getItemCount());

        // Selects the sixth category, whose children replace the list shown for the first.
        categories.performItemClick(null, 5, 5);
        frame();
        tap(children, 1);
        assertEquals("瑜伽垫", next(ListNewActivity.class).getStringExtra("input_keyword"));
        // A child opening the results screen also sets ListNewActivity.type to 1.
        assertEquals(1, ListNewActivity.type);
        tap(children, 2);
        // The third child has no results screen of its own: it starts an ACTION_VIEW intent, read
        // from the application's shadow.
        Intent taobao = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        // The query is percent-encoded as UTF-8 bytes, so the URL carries only ASCII.
        assertEquals("https://s.taobao.com/search?q=%E8%BF%90%E5%8A%A8", taobao.getDataString());

        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
