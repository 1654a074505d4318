/*
 * Wires AlbumsDetailsActivity's view fields to views in its layout by id, and routes clicks on the
 * back button to the activity's onClick. unbind reverses both, and it can run only once. The
 * one-argument constructor searches the window's decor view, so it needs setContentView to have
 * run already.
 */
package com.xy.zmk.ui.albums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.xy.zmk.ui.home.RoundImageView;

public class AlbumsDetailsActivity_ViewBinding implements Unbinder {
    private AlbumsDetailsActivity target;

    /**
     * The back view is kept here so that unbind can detach its listener after the activity's field
     * has been nulled.
     */
    private View titlebarBackView;

    @UiThread
    public AlbumsDetailsActivity_ViewBinding(AlbumsDetailsActivity target) {
        // The decor view is the root of the whole window, so every id below must exist in the
        // content layout set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumsDetailsActivity_ViewBinding(final AlbumsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the id is missing or the view has a different
        // type.
        target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
        target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
        titlebarBackView = view;
        // Butterknife's debouncing listener drops a second click that arrives before clicks are
        // re-enabled, so a quick double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.albums_details_img = Utils.findRequiredViewAsType(source, R.id.albums_details_img, "field 'albums_details_img'", RoundImageView.class);
        target.albums_details_activity_rv = Utils.findRequiredViewAsType(source, R.id.albums_details_activity_rv, "field 'albums_details_activity_rv'", RecyclerView.class);
        target.albums_details_activity_ns = Utils.findRequiredViewAsType(source, R.id.albums_details_activity_ns, "field 'albums_details_activity_ns'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumsDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar_name = null;
        target.titlebar_back = null;
        target.albums_details_img = null;
        target.albums_details_activity_rv = null;
        target.albums_details_activity_ns = null;

        // Removing the listener stops the back view from keeping a reference to the activity.
        titlebarBackView.setOnClickListener(null);
        titlebarBackView = null;
    }
}
