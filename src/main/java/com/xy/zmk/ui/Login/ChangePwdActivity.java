/*
 * Lets a signed-in user change the password. The user enters the old password, the new one twice
 * and an SMS code sent to the phone stored on the user record. Button clicks start requests
 * through LoginHttpManager and MineHttpManager. Results come back as EventBus events handled in
 * onEvent, which shows the returned message and drives the code button's countdown. Three
 * checkboxes toggle whether each password field shows its characters, and the one countdown timer
 * is cancelled in onDestroy.
 */
package com.xy.zmk.ui.Login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.weight.EditTextWithDel;
import com.xy.zmk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePwdActivity extends BaseActivity {
    private static final String TAG = "ForgetPwdActivity";
    @BindView(R.id.etd_old_pwd)
    EditTextWithDel etd_old_pwd;
    @BindView(R.id.etd_code)
    EditTextWithDel etd_code;
    @BindView(R.id.etd_pwd)
    EditTextWithDel etd_pwd;
    @BindView(R.id.etd_pwd1)
    EditTextWithDel etd_pwd1;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.cb_show_hide_old_pwd)
    CheckBox mCbShowHidePwdOld;
    @BindView(R.id.cb_show_hide_pwd)
    CheckBox mCbShowHidePwd;
    @BindView(R.id.cb_show_hide_pwd1)
    CheckBox mCbShowHidePwd1;
    /**
     * Created once in onCreate with a 60000 ms span and a 1000 ms step. It is started only after
     * GET_SMS_CODE_SUCCESS arrives.
     */
    MyCountDownTimer myCountDownTimer;


    LoginHttpManager loginHttpManager = new LoginHttpManager();
    MineHttpManager mineHttpManager = new MineHttpManager();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        myCountDownTimer = new MyCountDownTimer(60000,1000);
        mCbShowHidePwdOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the field shows plain characters. When unchecked, TYPE_CLASS_TEXT
                // combined with the password variation masks them again. The other two checkboxes
                // repeat this for their own fields.
                if (mCbShowHidePwdOld.isChecked()) {
                    etd_old_pwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else {
                    etd_old_pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mCbShowHidePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCbShowHidePwd.isChecked()) {
                    etd_pwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else {
                    etd_pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        mCbShowHidePwd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCbShowHidePwd1.isChecked()) {
                    etd_pwd1.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else {
                    etd_pwd1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }
    @OnClick({R.id.btn_login, R.id.btn_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                MyApplication.getUserinfo().getPhone();
                String code = etd_code.getText().toString();
                String old_pwd = etd_old_pwd.getText().toString();
                String pwd = etd_pwd.getText().toString();
                String pwd1 = etd_pwd1.getText().toString();
                // Checks run in a fixed order and stop at the first failure: old password, then
                // either new-password field, then the code. So a click shows at most one toast.
                // Both new-password values are passed on exactly as typed.
                if (StringUtil.isNullOrEmpty(old_pwd)) {
                    Toast.makeText(this, R.string.old_pwd_null, Toast.LENGTH_LONG).show();
                } else if (StringUtil.isNullOrEmpty(pwd) || StringUtil.isNullOrEmpty(pwd1)) {
                    Toast.makeText(this, R.string.pwd_null, Toast.LENGTH_LONG).show();
                } else if (StringUtil.isNullOrEmpty(code)) {
                    Toast.makeText(this, R.string.code_null, Toast.LENGTH_LONG).show();
                } else {
                    // The outcome arrives later in onEvent as CHANGE_PASSWORD_SUCCESS or
                    // CHANGE_PASSWORD_FAIL.
                    mineHttpManager.changePassword(old_pwd,pwd,pwd1,code);
                }
                break;
            case R.id.btn_get_code:
                String phone = MyApplication.getUserinfo().getPhone();
                // Without a phone on the user record, no request is sent and the button stays
                // clickable.
                if (StringUtil.isNullOrEmpty(phone)) {
                    Toast.makeText(this, R.string.phone_null, Toast.LENGTH_LONG).show();
                    return;
                }
                // The button is disabled and shows the starting count before the request goes out,
                // so further taps do nothing while the reply is pending. onEvent re-enables it on
                // failure.
                btn_get_code.setClickable(false);
                btn_get_code.setText("60秒");
                loginHttpManager.getSmsCode(phone, 4);
                break;
        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()){
            case EventHttpCode.GET_SMS_CODE_SUCCESS:
                // The event data is cast to String and shown as the message. The countdown then
                // starts and keeps the button disabled until onFinish.
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                myCountDownTimer.start();
                break;
            case EventHttpCode.GET_SMS_CODE_FAIL:
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // A failure skips the countdown and re-enables the button at once, with the same
                // label onFinish sets.
                btn_get_code.setText("重新获取");
                btn_get_code.setClickable(true);
                break;
            case EventHttpCode.CHANGE_PASSWORD_SUCCESS:
                // The activity closes only on success. On failure it stays open so the user can
                // retry with the fields intact.
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                finish();
                break;
            case EventHttpCode.CHANGE_PASSWORD_FAIL:
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCountDownTimer.cancel();
    }

    /**
     * Inner class so the callbacks can reach btn_get_code directly. Its ticks and finish touch the
     * button only through that field.
     */
    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_code.setClickable(false);
            // Integer division drops the remainder: with 59999 ms left, 59999 / 1000 gives 59.
            // Each tick also reasserts that the button is not clickable.
            btn_get_code.setText(millisUntilFinished / 1000 + "秒" );
        }

        @Override
        public void onFinish() {
            // Once the 60 s have run out, the button is usable for another request.
            btn_get_code.setText("重新获取");
            btn_get_code.setClickable(true);
        }

    }
}
