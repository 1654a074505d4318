/*
 * A feedback screen where the user types text into contentEdit, a live counter below shows its
 * length, and tapping the submit layout passes the text to MineHttpManager.fetchComplain. The
 * result arrives later as an Event delivered to onEvent. On success it shows a toast and closes
 * the screen; on failure it only logs the event data. ButterKnife binds the view fields in
 * onCreate, so they are null until ButterKnife.bind has run. Touching empty screen area hides the
 * soft keyboard.
 */
package com.xy.zmk.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.net.manager.MineHttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFeedBackActivity extends BaseActivity {

    /**
     * Each screen instance has its own manager. fetchComplain hands back no result directly; the
     * outcome comes through onEvent instead.
     */
    MineHttpManager mineHttpManager = new MineHttpManager();

    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.editCharLen)
    TextView editCharLen;
    @BindView(R.id.sumbitComplain)
    LinearLayout sumbitComplain;

    private static final String TAG = "UserFeedBackActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feed_back);
        ButterKnife.bind(this);
        titlebar_name.setText("用户反馈");
        // Must run after ButterKnife.bind, because the watcher uses contentEdit and editCharLen.
        getEditTextLen();
    }

    private void getEditTextLen() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length after each edit as a fraction of 200, so 15 typed characters
                // read "15/200". The length counts UTF-16 chars, so some emoji count as 2.
                editCharLen.setText(s.length() + "/200");
            }
        });
    }

    @OnClick({R.id.title_bar_back, R.id.sumbitComplain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.sumbitComplain:
                // Sends whatever is typed, including an empty string; no local check is made
                // first.
                mineHttpManager.fetchComplain(contentEdit.getText().toString());
                break;
        }
    }

    /**
     * Both handled codes answer the request started in onClick, and any other code is ignored.
     * With ThreadMode.POSTING the handler runs on whichever thread posted the event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCHCOMPLAIN_SUCCESS:
                Toast.makeText(this, "反馈提交成功！", Toast.LENGTH_LONG).show();
                finish();
                break;
            case EventHttpCode.FETCHCOMPLAIN_FAIL:
                Log.e(TAG, "FETCHCOMPLAIN_FAIL: " + event.getData());
                break;
        }
    }

    /**
     * Only receives touches that no child view consumed, so tapping the EditText keeps the
     * keyboard open. On ACTION_DOWN elsewhere, the focused view's window token is used to hide the
     * keyboard, and the null checks skip this when nothing has focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
