/*
 * Connects MyCashLogActivity to its layout. The constructor finds each required view by id, casts
 * it into the matching field, and makes the back button forward clicks to target.onClick. unbind
 * reverses this by nulling the fields and detaching the click listener. It can succeed once; a
 * second call finds target null and throws.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class MyCashLogActivity_ViewBinding implements Unbinder {
  private MyCashLogActivity target;

  private View titleBarBackView;

  @UiThread
  public MyCashLogActivity_ViewBinding(MyCashLogActivity target) {
    // The one-argument form searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashLogActivity_ViewBinding(final MyCashLogActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    target.by_mycollection_list_nv = Utils.findRequiredViewAsType(source, R.id.by_mycollection_list_nv, "field 'by_mycollection_list_nv'", NestedScrollView.class);
    target.by_mycollection_list_rv = Utils.findRequiredViewAsType(source, R.id.by_mycollection_list_rv, "field 'by_mycollection_list_rv'", RecyclerView.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onClick'");
    titleBarBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call finish
    // twice.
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
    MyCashLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.titlebar_name = null;
    target.by_mycollection_list_nv = null;
    target.by_mycollection_list_rv = null;
    target.no_info_tv = null;
    target.no_info = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
