/*
 * Registers a user with a phone number and an SMS code, and offers links to the user agreement and
 * privacy pages. Requests go through LoginHttpManager and MineHttpManager, and their outcomes come
 * back as events handled in onEvent, not as return values. Requesting a code disables btn_get_code
 * and labels it "60秒". A success event starts myCountDownTimer, which relabels the button each
 * second and re-enables it when it finishes; a failure event re-enables it at once. A register
 * success event stores the token in shared preferences and in MyApplication, then fires a token
 * login and a user-info request and closes the screen.
 */
package com.xy.zmk.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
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
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.ui.weight.EditTextWithDel;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {

    /**
     * Used only by the log line inside the request interceptor.
     */
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.etd_tel)
    EditTextWithDel etd_tel;

    @BindView(R.id.etd_code)
    EditTextWithDel etd_code;

    @BindView(R.id.etd_pwd)
    EditTextWithDel etd_pwd;

    @BindView(R.id.etd_recommend)
    EditTextWithDel etd_recommend;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.cb_show_hide_pwd)
    CheckBox mCbShowHidePwd;
    /**
     * Created in onCreate with a 60000 ms total and a 1000 ms interval, started only on
     * GET_SMS_CODE_SUCCESS, and cancelled in onDestroy.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Calls on these managers return nothing useful here; each result arrives later as an Event
     * whose code is matched in onEvent.
     */
    LoginHttpManager loginHttpManager = new LoginHttpManager();
    MineHttpManager mineHttpManager = new MineHttpManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // 60 * 1000 gives a 60000 ms countdown that ticks every 1000 ms, matching the "60秒" label
        // set when a code is requested.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        //设置选择监听
        mCbShowHidePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the checkbox itself rather than the isChecked argument; both hold the new
                // state. Checked shows the password as plain characters, unchecked masks them.
                if (mCbShowHidePwd.isChecked()) {
                    //选中是明文显示
                    etd_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示为普通文本
                } else {
                    //未选中是密文显示
                    etd_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType
                            .TYPE_CLASS_TEXT);// 显示为密文 | 类型为普通文本
                }
            }

        });

    }

    /**
     * One handler serves four views; the view id picks the action.
     */
    @OnClick({R.id.btn_login, R.id.btn_get_code
            , R.id.user_agreement, R.id.user_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String tel = etd_tel.getText().toString();
                String otp_code = etd_code.getText().toString();
                String recommend_code = etd_recommend.getText().toString();
                // The phone is checked before the code, so if both are empty only the phone toast
                // appears. Each failed check returns before any request is sent. The recommend
                // code is optional and is passed even when empty.
                if (StringUtil.isNullOrEmpty(tel)) {
                    Toast.makeText(RegisterActivity.this, R.string.phone_null, Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtil.isNullOrEmpty(otp_code)) {
                    Toast.makeText(RegisterActivity.this, R.string.code_null, Toast.LENGTH_LONG).show();
                    return;
                }
                //注册
                loginHttpManager.getSmsRegister(tel, otp_code, recommend_code);
                break;
            case R.id.btn_get_code:
                String phone = etd_tel.getText().toString();
                if (StringUtil.isNullOrEmpty(phone)) {
                    Toast.makeText(RegisterActivity.this, R.string.login_tel_hint, Toast.LENGTH_LONG).show();
                    return;
                }
                // The button is disabled and relabelled before the request goes out so repeated
                // taps cannot send a second one. It stays disabled until the success event starts
                // the countdown or the fail event restores it.
                btn_get_code.setClickable(false);
                btn_get_code.setText("60秒");
                loginHttpManager.getSmsCode(phone, 1);
                break;
            case R.id.user_agreement:
                // The agreement and privacy cases differ only in the title and uri extras passed
                // to NoviceTutorialActivity.
                Intent user_agreement = new Intent(this, NoviceTutorialActivity.class);
                Bundle user_agreement_b = new Bundle();
                user_agreement_b.putString("title", "用户协议");
                user_agreement_b.putString("uri", UrlConstants.AgreementH5Url);
                user_agreement.putExtras(user_agreement_b);
                startActivity(user_agreement);
                break;
            case R.id.user_privacy:
                Intent user_privacy = new Intent(this, NoviceTutorialActivity.class);
                Bundle user_privacy_b = new Bundle();
                user_privacy_b.putString("title", "隐私政策");
                user_privacy_b.putString("uri", UrlConstants.PrivacyH5Url);
                user_privacy.putExtras(user_privacy_b);
                startActivity(user_privacy);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onEvent(Event event) {
        // The type of event.getData() depends on the code: UserTokenBean for the register events
        // and String for the SMS code events. Each cast below relies on that pairing.
        switch (event.getCode()) {
            case EventHttpCode.SMS_REGISTER_FAIL://注册失败
                UserTokenBean register_fail = (UserTokenBean) event.getData();
                Toast.makeText(RegisterActivity.this, register_fail.getMsg(), Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.SMS_REGISTER_SUCCESS://注册成功
                UserTokenBean register_success = (UserTokenBean) event.getData();
                // The token is written to shared preferences, which outlive the process, and to
                // MyApplication, which the interceptor below reads, before tokenLogin is called.
                String jsonToken = register_success.getData().getToken();
                //保存token到sps
                SPUtil.put(getApplicationContext(), Constant.sp_authorization, jsonToken);
                //拦截器加入Token
                MyApplication.setAuthorization(jsonToken);
                //token登录，获取用户信息
                loginHttpManager.tokenLogin(jsonToken);
                //使用okhttp自带的拦截器设置全局请求header
                OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {

                                // Logs only whether a token is present, printing "***" instead of
                                // its value.
                                Log.i(TAG, "authorization=" + (StringUtil.isNullOrEmpty(MyApplication.getAuthorization()) ? "empty" : "***"));
                                //判断本地Token
                                Request request = null;
                                // With a stored token the authorization header is added; without
                                // one any authorization header already on the request is removed.
                                if (!StringUtil.isNullOrEmpty(MyApplication.getAuthorization())) {
                                    //将自己处理好的Token传入
                                    request = chain.request().newBuilder()
                                            .addHeader("authorization", MyApplication.getAuthorization())
                                            .build();
                                } else {
                                    // 未登陆自动去掉token(清除token)
                                    request = chain.request().newBuilder()
                                            .removeHeader("authorization")
                                            .build();
                                }
                                // The rewritten request, not the original from the chain, is
                                // passed on.
                                return chain.proceed(request);
                            }
                        })
                        /***拦截器结束*/
                        .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                        .readTimeout(10 * 1000, TimeUnit.MILLISECONDS).build();
                Toast.makeText(RegisterActivity.this, register_success.getMsg(), Toast.LENGTH_LONG).show();

                mineHttpManager.getUserInfo();
                // The screen closes right after sending tokenLogin and getUserInfo; it does not
                // wait for either result.
                finish();
                break;
            case EventHttpCode.GET_SMS_CODE_SUCCESS://验证码发送成功
                Toast.makeText(RegisterActivity.this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // The countdown starts only once the server confirms the code was sent.
                myCountDownTimer.start();
                break;
            case EventHttpCode.GET_SMS_CODE_FAIL://验证码发送失败
                Toast.makeText(RegisterActivity.this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // On failure no countdown runs, so the button is re-enabled immediately with the
                // retry label.
                btn_get_code.setText("重新获取");
                btn_get_code.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * An inner class so its callbacks can reach btn_get_code directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总倒计时时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 间隔回调
         *
         * @param millisUntilFinished 剩余时长
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button again on every tick keeps it unclickable for the whole
            // countdown.
            btn_get_code.setClickable(false);
            // Integer division truncates, so 42300 ms remaining shows "42秒".
            btn_get_code.setText(millisUntilFinished / 1000 + "秒");
        }

        /**
         * 倒计时结束时回调
         */
        @Override
        public void onFinish() {
            // Leaves the button in the same state as the GET_SMS_CODE_FAIL path.
            btn_get_code.setText("重新获取");
            btn_get_code.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the activity is gone. The field is
        // null only if onCreate never reached the point where it is assigned.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

}
