/*
 * Covers withdrawing from the balance: the cash screen's checks on the amount, the redirect to the
 * profile when there is no payout account, and the paged cash log. newAccount() and logIn(PHONE,
 * PASSWORD) choose between a fresh user and the seeded one, whose balance and account the
 * assertions read.
 */
package com.xy.zmk.ui.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.xy.zmk.R;
import com.xy.zmk.ui.Login.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CashTest extends MineScreens {

    @Test
    public void aWithdrawalNeedsAPayoutAccount() throws Exception {
        newAccount();
        userInfo();
        CashActivity cash = open(CashActivity.class, null);
        assertEquals("0.00", text(cash.getWindow().getDecorView(), R.id.balance_amount));
        ((EditText) cash.findViewById(R.id.cash_amount)).setText("5");
        click(cash.findViewById(R.id.btn_cash));
        assertEquals(cash.getString(R.string.cash_toast1), ShadowToast.getTextOfLatestToast());

        click(cash.findViewById(R.id.cash_type_lay));
        assertEquals(ProfileActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        // Neither code was raised, by the refused tap or by the redirect.
        assertEquals(0, events.count(1048597) + events.count(1048598));
    }

    @Test
    public void theWholeBalanceAndARefusal() throws Exception {
        logIn(PHONE, PASSWORD);
        userInfo();
        final CashActivity cash = open(CashActivity.class, null);
        View root = cash.getWindow().getDecorView();
        assertEquals("128.50", text(root, R.id.balance_amount));
        assertEquals("林**(138****0000)", text(root, R.id.cash_account));
        EditText amount = cash.findViewById(R.id.cash_amount);
        click(cash.findViewById(R.id.btn_cash));
        assertEquals(cash.getString(R.string.cash_toast2), ShadowToast.getTextOfLatestToast());
        // A lone dot gets the same toast, cash_toast2, as an empty field; 0.5 passes that check
        // but gets cash_toast3.
        amount.setText(".");
        click(cash.findViewById(R.id.btn_cash));
        assertEquals(cash.getString(R.string.cash_toast2), ShadowToast.getTextOfLatestToast());
        amount.setText("0.5");
        click(cash.findViewById(R.id.btn_cash));
        assertEquals(cash.getString(R.string.cash_toast3), ShadowToast.getTextOfLatestToast());

        // cash_all copies the whole balance, 128.50, into the field.
        click(cash.findViewById(R.id.cash_all));
        assertEquals("128.50", amount.getText().toString());
        amount.setText("500");
        // The earlier checks toast at once, but this tap is waited on under code 1048598 before
        // its toast appears. The refusal quotes the balance, and the screen stays open.
        events.next(1048598, () -> click(cash.findViewById(R.id.btn_cash)));
        assertEquals("余额不足，当前可提现128.50元", ShadowToast.getTextOfLatestToast());
        assertFalse(cash.isFinishing());
    }

    @Test
    public void theCashLogComesAPageAtATime() throws Exception {
        logIn(PHONE, PASSWORD);
        MyCashLogActivity log = open(MyCashLogActivity.class, null, 1048599);
        assertEquals("提现记录", text(log.getWindow().getDecorView(), R.id.title_bar_txt));
        RecyclerView list = log.findViewById(R.id.by_mycollection_list_rv);
        List<String> rows = rows(list);
        // The first page holds 20 entries plus the load-more footer.
        assertEquals(21, rows.size());
        assertEquals("上拉加载更多", rows.get(20));
        assertEquals("￥30.00", text(list.getChildAt(0), R.id.row_amount));

        final NestedScrollView scroll = log.findViewById(R.id.by_mycollection_list_nv);
        events.next(1048599, () -> scrollToEnd(scroll));
        rows = rows(list);
        // The scroll to the end brings 2 more entries, 22 in all, and the footer now says there
        // are no more. A further scroll raises no event, so the count stays at 2.
        assertEquals(23, rows.size());
        assertEquals("没有更多了", rows.get(22));
        scrollToEnd(scroll);
        assertEquals(2, events.count(1048599));
    }

    @Test
    public void aNewAccountHasNoCashLog() throws Exception {
        newAccount();
        MyCashLogActivity log = open(MyCashLogActivity.class, null, 1048599);
        assertEquals(View.VISIBLE, log.findViewById(R.id.no_info).getVisibility());
        assertEquals("暂无提现记录", text(log.getWindow().getDecorView(), R.id.no_info_tv));
    }
}
