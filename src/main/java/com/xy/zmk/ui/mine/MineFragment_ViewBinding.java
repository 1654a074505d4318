/*
 * Connects MineFragment's annotated fields and click method to the inflated layout. The
 * constructor finds each required view by id in source and stores it, cast to the field's type,
 * into the fragment. Thirteen of these views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept here so their listeners can be removed later. unbind reverses
 * all of this once: it nulls the fragment's eighteen view fields, detaches the thirteen listeners
 * and drops the target, and a second call throws.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.xy.zmk.ui.weight.CircularImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;
  /**
   * The clickable views below are held only so that unbind can clear their listeners.
   */
  private View mineHeadiconView;
  private View mineNicknameView;
  private View mineCouponView;
  private View mineFavView;
  private View mineOrderView;
  private View mineRecordView;
  private View settingsView;
  private View fiveStarView;
  private View noviceGuideView;
  private View userFeedbackView;
  private View mineIdView;
  private View mineBalanceLyView;
  private View mineTeamView;

  /**
   * Must run on the UI thread. findRequiredView throws an exception naming the field when an id is
   * absent from source, and castView throws when the found view has a different type.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_headicon, "field 'mineHeadicon' and method 'onClick'");
    target.mineHeadicon = Utils.castView(view, R.id.mine_headicon, "field 'mineHeadicon'", CircularImageView.class);
    mineHeadiconView = view;
    // The debouncing listener drops a click that arrives while a previous click from any such
    // listener is still pending, then re-enables clicks on the next main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards the clicked view to the same onClick method, which branches on
        // the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_nickname, "field 'mineNickname' and method 'onClick'");
    target.mineNickname = Utils.castView(view, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    mineNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon, "field 'mineCoupon' and method 'onClick'");
    target.mineCoupon = Utils.castView(view, R.id.mine_coupon, "field 'mineCoupon'", LinearLayout.class);
    mineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fav, "field 'mineFav' and method 'onClick'");
    target.mineFav = Utils.castView(view, R.id.mine_fav, "field 'mineFav'", LinearLayout.class);
    mineFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'onClick'");
    target.mineOrder = Utils.castView(view, R.id.mine_order, "field 'mineOrder'", LinearLayout.class);
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_record, "field 'mineRecord' and method 'onClick'");
    target.mineRecord = Utils.castView(view, R.id.mine_record, "field 'mineRecord'", LinearLayout.class);
    mineRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'mineSettings' and method 'onClick'");
    target.mineSettings = Utils.castView(view, R.id.settings, "field 'mineSettings'", LinearLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_star, "field 'fiveStar' and method 'onClick'");
    target.fiveStar = Utils.castView(view, R.id.five_star, "field 'fiveStar'", LinearLayout.class);
    fiveStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.novice_guide, "field 'noviceGuide' and method 'onClick'");
    target.noviceGuide = Utils.castView(view, R.id.novice_guide, "field 'noviceGuide'", LinearLayout.class);
    noviceGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onClick'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", LinearLayout.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list and the scroll container get no listener, so each is looked up and cast in a single
    // step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recommended_list, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.mine_id, "field 'mine_id' and method 'onClick'");
    target.mine_id = Utils.castView(view, R.id.mine_id, "field 'mine_id'", TextView.class);
    mineIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_balance_ly, "field 'mine_balance_ly' and method 'onClick'");
    target.mine_balance_ly = Utils.castView(view, R.id.mine_balance_ly, "field 'mine_balance_ly'", LinearLayout.class);
    mineBalanceLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three amount texts are display-only and are bound without a click listener.
    target.mine_balance_amount = Utils.findRequiredViewAsType(source, R.id.mine_balance_amount, "field 'mine_balance_amount'", TextView.class);
    target.mine_total_pre_amount = Utils.findRequiredViewAsType(source, R.id.mine_total_pre_amount, "field 'mine_total_pre_amount'", TextView.class);
    target.mine_un_settle_amount = Utils.findRequiredViewAsType(source, R.id.mine_un_settle_amount, "field 'mine_un_settle_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_team, "field 'mine_team' and method 'onClick'");
    target.mine_team = Utils.castView(view, R.id.mine_team, "field 'mine_team'", LinearLayout.class);
    mineTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be collected even if this binding object outlives
    // it.
    this.target = null;

    // From here on, the fragment's view fields are null, so code that reads them after
    // onDestroyView sees null.
    target.mineHeadicon = null;
    target.mineNickname = null;
    target.mineCoupon = null;
    target.mineFav = null;
    target.mineOrder = null;
    target.mineRecord = null;
    target.mineSettings = null;
    target.fiveStar = null;
    target.noviceGuide = null;
    target.userFeedback = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.mine_id = null;
    target.mine_balance_ly = null;
    target.mine_balance_amount = null;
    target.mine_total_pre_amount = null;
    target.mine_un_settle_amount = null;
    target.mine_team = null;

    // Removing each listener breaks the view's reference back to the fragment, which the anonymous
    // listener holds.
    mineHeadiconView.setOnClickListener(null);
    mineHeadiconView = null;
    mineNicknameView.setOnClickListener(null);
    mineNicknameView = null;
    mineCouponView.setOnClickListener(null);
    mineCouponView = null;
    mineFavView.setOnClickListener(null);
    mineFavView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineRecordView.setOnClickListener(null);
    mineRecordView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    fiveStarView.setOnClickListener(null);
    fiveStarView = null;
    noviceGuideView.setOnClickListener(null);
    noviceGuideView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    mineIdView.setOnClickListener(null);
    mineIdView = null;
    mineBalanceLyView.setOnClickListener(null);
    mineBalanceLyView = null;
    mineTeamView.setOnClickListener(null);
    mineTeamView = null;
  }
}
