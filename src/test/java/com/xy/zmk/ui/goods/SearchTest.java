/*
 * Drives the search screen through its three ways to start a search: hot words, suggestions for
 * typed text and the saved history. Each is checked to open ListNewActivity with the chosen word
 * as its input_keyword extra. It is one ordered test because the history that the second
 * SearchActivity reads is built up by the searches made earlier in the same test.
 */
package com.xy.zmk.ui.goods;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;

import com.xy.zmk.R;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SearchTest extends Screens {

    /**
     * Reads the adapter's item rather than a row view, so the check does not depend on which rows
     * are laid out.
     */
    private static String word(SearchActivity search, int list, int position) {
        return ((AbsListView) search.findViewById(list)).getAdapter().getItem(position).toString();
    }

    private static void tapWord(SearchActivity search, int list, int position) {
        AbsListView words = search.findViewById(list);
        // performItemClick goes to the list's item click listener with the position also passed as
        // the row id; no row view is needed, so null is passed.
        words.performItemClick(null, position, position);
    }

    @Test
    public void hotWordsSuggestionsAndHistoryEachOpenTheResults() {
        // The static type is shared across tests, so it is reset first; the tap below is expected
        // to set it to 1.
        ListNewActivity.type = 0;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        events.first(39);
        assertEquals(8, ((AbsListView) search.findViewById(R.id.search_hot)).getCount());
        assertEquals("连衣裙", word(search, R.id.search_hot, 0));
        tapWord(search, R.id.search_hot, 0);
        assertEquals("连衣裙", next(ListNewActivity.class).getStringExtra("input_keyword"));
        assertEquals(1, ListNewActivity.type);

        EditText input = search.findViewById(R.id.search_input);
        input.setText("耳机");
        events.first(41);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_suggest).getVisibility());
        assertEquals("声谷 蓝牙耳机 半入耳降噪", word(search, R.id.search_suggest, 0));
        tapWord(search, R.id.search_suggest, 0);
        assertEquals("声谷 蓝牙耳机 半入耳降噪", next(ListNewActivity.class).getStringExtra("input_keyword"));

        // Whitespace-only input counts as empty: the suggestions hide and the search is refused
        // with a toast.
        input.setText("  ");
        assertEquals(View.GONE, search.findViewById(R.id.search_suggest).getVisibility());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的商品", ShadowToast.getTextOfLatestToast());
        input.setText("坚果");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next(ListNewActivity.class);

        // the history is kept for the next search, latest first
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("坚果", word(again, R.id.search_history, 0));
        assertEquals("声谷 蓝牙耳机 半入耳降噪", word(again, R.id.search_history, 1));
        assertEquals("连衣裙", word(again, R.id.search_history, 2));
        tapWord(again, R.id.search_history, 2);
        assertEquals("连衣裙", next(ListNewActivity.class).getStringExtra("input_keyword"));
        again.findViewById(R.id.search_clear).performClick();
        assertEquals(0, ((AbsListView) again.findViewById(R.id.search_history)).getCount());
    }
}
