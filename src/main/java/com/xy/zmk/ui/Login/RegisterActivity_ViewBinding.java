/*
 * Connects RegisterActivity's annotated view fields and its onClick handler to the views of its
 * layout. The constructor looks up each id under the source view, requires it to exist, casts it
 * to the field's type and assigns it to the target. For the four clickable ids it also installs a
 * listener that forwards to target.onClick. Those four views are kept so that unbind can detach
 * their listeners, and unbind clears every field it set; it may run only once.
 */
package com.xy.zmk.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xy.zmk.R;
import com.xy.zmk.ui.weight.EditTextWithDel;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private RegisterActivity target;

  private View loginView;

  private View getCodeView;

  private View userAgreementView;

  private View userPrivacyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view is not an
    // EditTextWithDel.
    target.etd_tel = Utils.findRequiredViewAsType(source, R.id.etd_tel, "field 'etd_tel'", EditTextWithDel.class);
    target.etd_code = Utils.findRequiredViewAsType(source, R.id.etd_code, "field 'etd_code'", EditTextWithDel.class);
    target.etd_pwd = Utils.findRequiredViewAsType(source, R.id.etd_pwd, "field 'etd_pwd'", EditTextWithDel.class);
    target.etd_recommend = Utils.findRequiredViewAsType(source, R.id.etd_recommend, "field 'etd_recommend'", EditTextWithDel.class);
    // The view is fetched once and then cast, because the same view receives both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbShowHidePwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_pwd, "field 'mCbShowHidePwd'", CheckBox.class);
    // The agreement and privacy views have no field in the activity; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy, "method 'onClick'");
    userPrivacyView = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etd_tel = null;
    target.etd_code = null;
    target.etd_pwd = null;
    target.etd_recommend = null;
    target.btn_login = null;
    target.btn_get_code = null;
    target.mCbShowHidePwd = null;

    // Removing the listeners drops the views' references back to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
  }
}
