/*
 * Walks from the paged albums list to one album's goods and on to a goods detail. Each screen is
 * built with Robolectric, then events.first(n) waits for that screen's response and frame() lets
 * the views lay out before anything is counted. PAGESIZE is a static on AlbumsListActivity,
 * changed through setStatic. It carries over between tests, so the @After puts it back to 10.
 */
package com.xy.zmk.ui.goods;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.xy.zmk.Events;
import com.xy.zmk.R;
import com.xy.zmk.ui.albums.AlbumsDetailsActivity;
import com.xy.zmk.ui.albums.AlbumsListActivity;
import com.xy.zmk.ui.goodetail.DetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class AlbumsTest extends Screens {

    @After
    public void pageSizeBack() throws Exception {
        // @After runs even when the test fails, so a failed run still restores the page size.
        setStatic(AlbumsListActivity.class, "PAGESIZE", 10);
    }

    @Test
    public void albumsPageOnThenAnAlbumShowsItsGoodsAndAGoodOpensItsDetail() throws Exception {
        // three albums a page, so the four take two pages
        setStatic(AlbumsListActivity.class, "PAGESIZE", 3);
        AlbumsListActivity list = Robolectric.buildActivity(AlbumsListActivity.class).setup().get();
        // Event 101 is the first page's response; without waiting, the adapter could still be
        // empty.
        events.first(101);
        frame();
        RecyclerView albums = list.findViewById(R.id.albums_list_activity_rv);
        assertEquals(3, albums.getAdapter().getItemCount());
        NestedScrollView scroll = list.findViewById(R.id.albums_list_activity_ns);
        // The largest scroll offset is the content height minus the viewport height, e.g. 1200 -
        // 800 = 400, which puts the list at its bottom and asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The second page holds only the fourth album, so 3 + 1 = 4 items.
        Events.waitUntil(() -> albums.getAdapter().getItemCount() == 4);

        tap(albums, 3);
        Intent open = next(AlbumsDetailsActivity.class);
        // Position 3 is the fourth album, whose id is "4".
        assertEquals("4", open.getStringExtra("id"));
        AlbumsDetailsActivity album = Robolectric.buildActivity(AlbumsDetailsActivity.class, open).setup().get();
        events.first(103);
        frame();
        assertEquals("居家焕新计划", ((TextView) album.findViewById(R.id.title_bar_txt)).getText().toString());
        RecyclerView goods = album.findViewById(R.id.albums_details_activity_rv);
        assertEquals(7, goods.getAdapter().getItemCount());
        tap(goods, 0);
        assertEquals("610000001407", next(DetailActivity.class).getStringExtra("goodsid"));
    }
}
