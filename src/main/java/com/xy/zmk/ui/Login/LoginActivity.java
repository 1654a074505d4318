/*
 * Drives the login screen: button clicks start requests through LoginHttpManager, and the results
 * come back as bus events handled in onEvent, which update the code button, show messages or close
 * the screen. The code button is locked on tap and is unlocked only when the countdown finishes or
 * the send fails. A successful login stores the token, signs the session in with it, asks
 * MineHttpManager for the user info and closes the screen.
 */
package com.xy.zmk.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.weight.EditTextWithDel;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Logs in with the phone and an SMS code, or with the phone and the password when no code is
 * entered. A new user goes on to RegisterActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditTextWithDel etd_tel;
    EditTextWithDel etd_code;
    EditTextWithDel etd_pwd;
    Button btn_get_code;
    /**
     * The request calls return nothing used here; their results reach this screen only as the
     * events onEvent handles.
     */
    LoginHttpManager loginHttpManager = new LoginHttpManager();
    MineHttpManager mineHttpManager = new MineHttpManager();

    /**
     * 60 s in ticks of 1 s on the get-code button, as on the register screen.
     */
    CountDownTimer myCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Repeated on each tick so the lock holds for the whole countdown.
            btn_get_code.setClickable(false);
            // Shows whole seconds left; for example 59999 ms gives 59秒 because long division drops
            // the fraction.
            btn_get_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Unlocks the button after the full 60 s so a new code can be asked for.
            btn_get_code.setText("重新获取");
            btn_get_code.setClickable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.title_bar_txt)).setText(R.string.login_title);
        etd_tel = findViewById(R.id.etd_tel);
        etd_code = findViewById(R.id.etd_code);
        etd_pwd = findViewById(R.id.etd_pwd);
        btn_get_code = findViewById(R.id.btn_get_code);
        // One listener for four views; onClick tells them apart by id.
        for (int id : new int[]{R.id.title_bar_back, R.id.btn_get_code, R.id.btn_login, R.id.login_register}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.btn_get_code:
                String phone = etd_tel.getText().toString();
                if (StringUtil.isNullOrEmpty(phone)) {
                    Toast.makeText(this, R.string.login_tel_hint, Toast.LENGTH_LONG).show();
                    return;
                }
                // Locked before the request so repeated taps cannot send several codes; the
                // countdown starts only when GET_SMS_CODE_SUCCESS arrives, and GET_SMS_CODE_FAIL
                // unlocks the button.
                btn_get_code.setClickable(false);
                btn_get_code.setText("60秒");
                // type 2: a login code
                loginHttpManager.getSmsCode(phone, 2);
                break;
            case R.id.btn_login:
                String tel = etd_tel.getText().toString();
                // Only the phone is checked here; an empty code or password is passed on as an
                // empty string.
                if (StringUtil.isNullOrEmpty(tel)) {
                    Toast.makeText(this, R.string.phone_null, Toast.LENGTH_LONG).show();
                    return;
                }
                // The code is sent when one is entered, otherwise the password.
                loginHttpManager.getSmsLogin(tel, etd_code.getText().toString(), etd_pwd.getText().toString());
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // Registering logs the user in, so the login screen is not needed behind it.
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.SMS_LOGIN_FAIL://登录失败
                // Event data is the whole UserTokenBean, so its msg is the server's failure text.
                Toast.makeText(this, ((UserTokenBean) event.getData()).getMsg(), Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.SMS_LOGIN_SUCCESS://登录成功
                UserTokenBean login_success = (UserTokenBean) event.getData();
                // What RegisterActivity does with the token of a new account.
                String jsonToken = login_success.getData().getToken();
                // Stored under Constant.sp_authorization and set on MyApplication before
                // tokenLogin and getUserInfo run, so both calls start after the token is in place.
                SPUtil.put(getApplicationContext(), Constant.sp_authorization, jsonToken);
                MyApplication.setAuthorization(jsonToken);
                loginHttpManager.tokenLogin(jsonToken);
                Toast.makeText(this, login_success.getMsg(), Toast.LENGTH_LONG).show();
                mineHttpManager.getUserInfo();
                // Closes right after starting getUserInfo, and this onEvent has no case for its
                // result, so other subscribers must handle it.
                finish();
                break;
            case EventHttpCode.GET_SMS_CODE_SUCCESS://验证码发送成功
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // Starts the 60 s countdown only after the server confirms the send; data is the
                // server's message text.
                myCountDownTimer.start();
                break;
            case EventHttpCode.GET_SMS_CODE_FAIL://验证码发送失败
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // Unlocks the button at once so the user can retry without waiting out a
                // countdown.
                btn_get_code.setText("重新获取");
                btn_get_code.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot update the button of a destroyed screen.
        myCountDownTimer.cancel();
    }
}
