/*
 * Wires ChangePwdActivity's four input fields, two buttons and three checkboxes to their views.
 * Both buttons get a click listener that forwards to the activity's single onClick, where the view
 * id chooses between submitting the change and requesting a code. Their views are kept in fields
 * so unbind can remove those listeners. The text fields and checkboxes are only looked up and cast
 * here. The activity sets the checkbox listeners itself in onCreate, after binding.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    private View view2131230812;
    private View view2131230811;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // The decor view is the search root, so the content view must already be set.
        // ChangePwdActivity calls bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view is not an
        // EditTextWithDel. A layout that drops one of these ids therefore fails at bind time
        // rather than at first use.
        target.etd_old_pwd = Utils.findRequiredViewAsType(source, R.id.etd_old_pwd, "field 'etd_old_pwd'", EditTextWithDel.class);
        target.etd_code = Utils.findRequiredViewAsType(source, R.id.etd_code, "field 'etd_code'", EditTextWithDel.class);
        target.etd_pwd = Utils.findRequiredViewAsType(source, R.id.etd_pwd, "field 'etd_pwd'", EditTextWithDel.class);
        target.etd_pwd1 = Utils.findRequiredViewAsType(source, R.id.etd_pwd1, "field 'etd_pwd1'", EditTextWithDel.class);
        // The lookup and the cast are split into two steps because the plain View is also needed
        // for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
        target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
        view2131230811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkboxes are bound before onCreate returns to attach its listeners. Reordering
        // onCreate so those listeners are set before bind would dereference null fields.
        target.mCbShowHidePwdOld = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_old_pwd, "field 'mCbShowHidePwdOld'", CheckBox.class);
        target.mCbShowHidePwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_pwd, "field 'mCbShowHidePwd'", CheckBox.class);
        target.mCbShowHidePwd1 = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_pwd1, "field 'mCbShowHidePwd1'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call hits the check above and
        // throws.
        this.target = null;

        // Every bound field on the activity is nulled, so code that reads these views after unbind
        // sees null.
        target.etd_old_pwd = null;
        target.etd_code = null;
        target.etd_pwd = null;
        target.etd_pwd1 = null;
        target.btn_login = null;
        target.btn_get_code = null;
        target.mCbShowHidePwdOld = null;
        target.mCbShowHidePwd = null;
        target.mCbShowHidePwd1 = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference.
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
    }
}
