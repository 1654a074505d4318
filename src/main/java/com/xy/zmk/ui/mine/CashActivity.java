/*
 * Runs the withdrawal screen: it shows the user's balance and a masked payout account taken from
 * MyApplication's user info, checks the typed amount and passes it to MineHttpManager.cash. A
 * loading dialog stays up until a CASH_SUCCESS or CASH_FAIL event reaches onEvent, which dismisses
 * it and toasts the event's message; on success it also closes the screen. initDate runs in both
 * onCreate and onResume, so returning from the account screen refreshes the display. The
 * ButterKnife Unbinder from onCreate is released in onDestroy.
 */
package com.xy.zmk.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.Login.ProfileActivity;
import com.xy.zmk.ui.dialog.kyloading.KyLoadingBuilder;
import com.xy.zmk.utils.StatusBarUtil;
import com.xy.zmk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends BaseActivity {

    @BindView(R.id.balance_amount)
    TextView balance_amount;
    @BindView(R.id.cash_account)
    TextView cash_account;
    @BindView(R.id.cash_amount)
    EditText cash_amount;
    @BindView(R.id.cash_all)
    TextView cash_all;

    Unbinder unbinder;
    MineHttpManager mineHttpManager = new MineHttpManager();
    /**
     * Created anew for each submitted withdrawal and null until the first one, which is why both
     * event branches check it before dismissing.
     */
    KyLoadingBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);//设置完全透明式的沉浸式状态栏
        setContentView(R.layout.activity_cash);
        unbinder = ButterKnife.bind(this);
        initDate();
    }

    @OnClick({R.id.title_bar_back,R.id.cash_type_lay,R.id.btn_cash,R.id.cash_all})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.cash_type_lay:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_cash:
                // A withdrawal needs both the payout account and the real name. If either is
                // missing, the toast is shown and the switch is left before the amount is read.
                if (MyApplication.getUserinfo() == null || StringUtil.isNullOrEmpty(MyApplication.getUserinfo().getAli_account())
                        || StringUtil.isNullOrEmpty(MyApplication.getUserinfo().getReal_name())){
                    Toast.makeText(this,R.string.cash_toast1,Toast.LENGTH_LONG).show();
                    break;
                }
                String amount = cash_amount.getText().toString();
                // The pattern only asks for at least one digit somewhere in the text. Amounts
                // under 1 are then refused: "0.5" parses to 0.5 and shows cash_toast3, while "1"
                // passes.
                if (StringUtil.isNullOrEmpty(amount) || !amount.matches(".*\\d.*")){
                    Toast.makeText(this,R.string.cash_toast2,Toast.LENGTH_LONG).show();
                }else if (Float.parseFloat(amount)< 1){
                    Toast.makeText(this,R.string.cash_toast3,Toast.LENGTH_LONG).show();
                }else {
                    builder = new KyLoadingBuilder(this);
                    builder.show();
                    // The raw field text is sent, not the parsed float, so "10.50" goes out
                    // unchanged.
                    mineHttpManager.cash(cash_amount.getText().toString());
                }
                break;
            case R.id.cash_all:
                if (MyApplication.getUserinfo()!=null)
                cash_amount.setText(MyApplication.getUserinfo().getBalance_amount());
                break;
        }
    }

    private void initDate() {
        // Without user info, the views keep whatever the layout set.
        if (MyApplication.getUserinfo() == null) return;
        balance_amount.setText(MyApplication.getUserinfo().getBalance_amount());
        String ali_account = MyApplication.getUserinfo().getAli_account();
        String real_name = MyApplication.getUserinfo().getReal_name();
        if (!StringUtil.isNullOrEmpty(ali_account) && !StringUtil.isNullOrEmpty(real_name)){
            ali_account = ali_account.contains("@")?ali_account.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4"):ali_account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // Keeps a leading CJK character and replaces the rest with one asterisk per remaining
            // character, so a three-character name becomes its first character plus "**". A name
            // that does not start with a CJK character does not match and stays as it is.
            real_name = real_name.replaceAll("([\\u4e00-\\u9fa5]{1})(.*)","$1"+createAsterisk(real_name.length()-1));
            cash_account.setText(real_name+"("+ali_account+")");
        }

    }


    /**
     * 根据指定长度创建替换用的星号字符串
     */
    public String createAsterisk(int lens){
        // A zero or negative length skips the loop and returns an empty string.
        StringBuffer sbBuffer = new StringBuffer();
        for (int i = 0; i < lens; i++) {
            sbBuffer.append("*");
        }
        return sbBuffer.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after coming back from ProfileActivity, opened by cash_type_lay, so a newly set
        // account shows at once.
        initDate();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.CASH_SUCCESS://提现成功
                if (builder != null) builder.dismiss();
                // The event data is cast to String and shown as the message.
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                finish();
                break;
            case EventHttpCode.CASH_FAIL://提现失败
                if (builder != null) builder.dismiss();
                Toast.makeText(this, (String ) event.getData(), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so nothing may touch them later.
        unbinder.unbind();
    }
}
