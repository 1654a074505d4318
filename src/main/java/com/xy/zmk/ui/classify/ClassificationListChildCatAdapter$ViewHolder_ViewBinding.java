/*
 * Binds the three views of one child-category row into a
 * ClassificationListChildCatAdapter.ViewHolder and clears them again. The constructor fills the
 * holder's fields from the inflated row, and unbind releases them; each binding can be unbound
 * only once.
 */
package com.xy.zmk.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class ClassificationListChildCatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassificationListChildCatAdapter.ViewHolder target;

    @UiThread
    public ClassificationListChildCatAdapter$ViewHolder_ViewBinding(ClassificationListChildCatAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type; the
        // quoted field name goes into that error message.
        target.catimg = Utils.findRequiredViewAsType(source, R.id.catimg, "field 'catimg'", ImageView.class);
        target.catname = Utils.findRequiredViewAsType(source, R.id.catname, "field 'catname'", TextView.class);
        target.childCatItemLay = Utils.findRequiredViewAsType(source, R.id.child_cat_item_lay, "field 'childCatItemLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationListChildCatAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.catimg = null;
        target.catname = null;
        target.childCatItemLay = null;
    }
}
