/*
 * Shows the signed-in user's balance and income figures, and links to the cash-out, order,
 * income-list and cash-log screens. onCreate makes the status bar transparent, inflates the layout
 * and binds views with ButterKnife. It then fills the amounts once from
 * MyApplication.getUserinfo(). onClick sends each bound id either to finish or to starting another
 * activity.
 */
package com.xy.zmk.ui.income;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.ui.mine.CashActivity;
import com.xy.zmk.ui.mine.MyCashLogActivity;
import com.xy.zmk.ui.myOrder.MyOrderActivity;
import com.xy.zmk.utils.StatusBarUtil;

/**
 * 收入明细
 */
public class IncomeActivity extends BaseActivity {

    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.all_income_tv)
    TextView all_income_tv;
    @BindView(R.id.tx_btn)
    TextView tx_btn;
    @BindView(R.id.today_pre_amount)
    TextView today_pre_amount; //今日预估收入
    @BindView(R.id.un_settle_amount)
    TextView un_settle_amount;  //待结算收入
    @BindView(R.id.last_month_settle_amount)
    TextView last_month_settle_amount; //上月结算
    @BindView(R.id.last_month_pre_amount)
    TextView last_month_pre_amount; //上月预估
    @BindView(R.id.this_month_settle_amount)
    TextView this_month_settle_amount; //本月结算
    @BindView(R.id.this_month_pre_amount)
    TextView this_month_pre_amount; //本月预估
    @BindView(R.id.order_details_rl)
    RelativeLayout order_details_rl; //订单明细
    @BindView(R.id.income_details_rl)
    RelativeLayout income_details_rl; //收入明细
    @BindView(R.id.tx_details_rl)
    RelativeLayout tx_details_rl; //提现明细

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_income);
        // Must come after setContentView, because the generated binding searches the window's
        // decor view for every required id.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titlebar_name.setText("收入明细");
        // With no user info, every amount keeps whatever text the layout gives it. Each setText
        // line fetches the user info again.
        if (MyApplication.getUserinfo() != null) {
            balance_tv.setText(MyApplication.getUserinfo().getBalance_amount());
            // Only the total gets a label and a currency sign. The other amounts are shown as the
            // raw strings from the user info.
            all_income_tv.setText("累计收入 ￥" + MyApplication.getUserinfo().getTotal_pre_amount());
            today_pre_amount.setText(MyApplication.getUserinfo().getToday_pre_amount());
            un_settle_amount.setText(MyApplication.getUserinfo().getUn_settle_amount());
            last_month_settle_amount.setText(MyApplication.getUserinfo().getLast_month_settle_amount());
            last_month_pre_amount.setText(MyApplication.getUserinfo().getLast_month_pre_amount());
            this_month_settle_amount.setText(MyApplication.getUserinfo().getThis_month_settle_amount());
            this_month_pre_amount.setText(MyApplication.getUserinfo().getThis_month_pre_amount());
        }
    }

    /**
     * The generated binding attaches a debounced listener to each of these five ids, and each
     * listener forwards to this method.
     */
    @OnClick({R.id.title_bar_back, R.id.tx_btn, R.id.order_details_rl, R.id.income_details_rl, R.id.tx_details_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.tx_btn://提现
                startActivity(new Intent(IncomeActivity.this, CashActivity.class));
                break;
            case R.id.order_details_rl://订单明细
                Intent intent = new Intent(this, MyOrderActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen reads the int extra "mode", and this entry always passes 2.
                bundle.putInt("mode", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.income_details_rl://收入明细
                startActivity(new Intent(IncomeActivity.this, IncomeListActivity.class));
                break;
            case R.id.tx_details_rl://提现明细
                startActivity(new Intent(this, MyCashLogActivity.class));
                break;
            // Ids outside the five bound ones are ignored.
            default:
                break;
        }
    }
}
