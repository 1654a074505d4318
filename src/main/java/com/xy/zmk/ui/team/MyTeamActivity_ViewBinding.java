/*
 * Connects MyTeamActivity's annotated fields to views found by id in a source view. It routes taps
 * on the back button, the default-order tab, both level tabs and the cancel button to the
 * activity's onClick through DebouncingOnClickListener. ButterKnife.bind in onCreate creates it.
 * unbind clears every field and detaches the listeners, and it may run only once.
 */
package com.xy.zmk.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private MyTeamActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View titleBarBackView;
  private View comprehensiveView;
  private View firstLevelTabView;
  private View secondLevelTabView;
  private View cancelTvView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw when the id is missing or the view has the wrong
    // type; the quoted text names the field and method for that error message.
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
    titleBarBackView = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, then calls
    // doClick. doClick passes the tapped view to onClick, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friend_name_et = Utils.findRequiredViewAsType(source, R.id.friend_name_et, "field 'friend_name_et'", EditText.class);
    // The custom sort views are bound without click listeners; their inner text views handle taps
    // and report through the Callback set in initView.
    target.times_up_down_id = Utils.findRequiredViewAsType(source, R.id.times_up_down_id, "field 'times_up_down_id'", TimeUpDownView.class);
    target.price_up_down_id = Utils.findRequiredViewAsType(source, R.id.price_up_down_id, "field 'price_up_down_id'", FriendUpDownView.class);
    view = Utils.findRequiredView(source, R.id.comprehensive, "field 'comprehensive' and method 'onClick'");
    target.comprehensive = Utils.castView(view, R.id.comprehensive, "field 'comprehensive'", TextView.class);
    comprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_level_tab, "field 'first_level_tab' and method 'onClick'");
    target.first_level_tab = Utils.castView(view, R.id.first_level_tab, "field 'first_level_tab'", TextView.class);
    firstLevelTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_level_tab, "field 'second_level_tab' and method 'onClick'");
    target.second_level_tab = Utils.castView(view, R.id.second_level_tab, "field 'second_level_tab'", TextView.class);
    secondLevelTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.team_nestedScrollView = Utils.findRequiredViewAsType(source, R.id.team_nestedScrollView, "field 'team_nestedScrollView'", NestedScrollView.class);
    target.team_rv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'team_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_info = Utils.findRequiredViewAsType(source, R.id.no_info, "field 'no_info'", FrameLayout.class);
    target.no_info_tv = Utils.findRequiredViewAsType(source, R.id.no_info_tv, "field 'no_info_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target before clearing, so a repeated call fails with IllegalStateException
    // instead of clearing twice.
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_name = null;
    target.titlebar_back = null;
    target.friend_name_et = null;
    target.times_up_down_id = null;
    target.price_up_down_id = null;
    target.comprehensive = null;
    target.first_level_tab = null;
    target.second_level_tab = null;
    target.team_nestedScrollView = null;
    target.team_rv = null;
    target.cancel_tv = null;
    target.no_info = null;
    target.no_info_tv = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity through
    // target.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    comprehensiveView.setOnClickListener(null);
    comprehensiveView = null;
    firstLevelTabView.setOnClickListener(null);
    firstLevelTabView = null;
    secondLevelTabView.setOnClickListener(null);
    secondLevelTabView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
