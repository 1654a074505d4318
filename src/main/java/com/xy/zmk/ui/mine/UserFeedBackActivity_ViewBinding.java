/*
 * Assigns UserFeedBackActivity's bound fields from views found under a source view, and routes
 * clicks on the back image and the submit layout to the activity's onClick. The constructor looks
 * up each view by id and fails if one is missing or has the wrong type. It keeps both clickable
 * views so unbind can detach their listeners. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.xy.zmk.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  private UserFeedBackActivity target;

  private View view2131231285;

  private View view2131231251;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar_name = Utils.findRequiredViewAsType(source, R.id.title_bar_txt, "field 'titlebar_name'", TextView.class);
    // One view object serves both the field and the click listener, hence an untyped
    // findRequiredView followed by castView rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.title_bar_back, "field 'titlebar_back'", ImageView.class);
    view2131231285 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap submits or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.editCharLen = Utils.findRequiredViewAsType(source, R.id.editCharLen, "field 'editCharLen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sumbitComplain, "field 'sumbitComplain' and method 'onClick'");
    target.sumbitComplain = Utils.castView(view, R.id.sumbitComplain, "field 'sumbitComplain'", LinearLayout.class);
    view2131231251 = view;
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
    UserFeedBackActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_name = null;
    target.titlebar_back = null;
    target.contentEdit = null;
    target.editCharLen = null;
    target.sumbitComplain = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
  }
}
