/*
 * Connects AlbumsListActivity's scroll view, RecyclerView and back button to views by id, and
 * forwards back-button clicks to the activity's onClick. unbind nulls the fields and detaches the
 * listener, and it may run only once.
 */
package com.xy.zmk.ui.albums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class AlbumsListActivity_ViewBinding implements Unbinder {
    private AlbumsListActivity target;

    private View detailBackView;

    @UiThread
    public AlbumsListActivity_ViewBinding(AlbumsListActivity target) {
        // This searches the window's decor view, which works because the activity binds after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumsListActivity_ViewBinding(final AlbumsListActivity target, View source) {
        this.target = target;

        View view;
        target.albums_list_activity_ns = Utils.findRequiredViewAsType(source, R.id.albums_list_activity_ns, "field 'albums_list_activity_ns'", NestedScrollView.class);
        target.albums_list_activity_rv = Utils.findRequiredViewAsType(source, R.id.albums_list_activity_rv, "field 'albums_list_activity_rv'", RecyclerView.class);
        // The back view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.details_title_bar_back, "field 'detailBack' and method 'onClick'");
        target.detailBack = Utils.castView(view, R.id.details_title_bar_back, "field 'detailBack'", ImageView.class);
        detailBackView = view;
        // A debouncing listener drops a repeated click that arrives before clicks are re-enabled,
        // so finish is called once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumsListActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albums_list_activity_ns = null;
        target.albums_list_activity_rv = null;
        target.detailBack = null;

        // Removing the listener stops the back view from holding the activity through the
        // listener's captured target.
        detailBackView.setOnClickListener(null);
        detailBackView = null;
    }
}
