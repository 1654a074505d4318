/*
 * Routes clicks from the back arrow, the change-password row and the logout row through one
 * onClick switch keyed by view id.
 */
package com.xy.zmk.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.ui.Login.ChangePwdActivity;
import com.xy.zmk.utils.AppUtils;

/**
 * Settings from the Mine tab: change the password, or log out and close.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.title_bar_txt)).setText(R.string.settings_title);
        // All three views share this activity as listener. Any id not matched in onClick,
        // including back, finishes the screen.
        for (int id : new int[]{R.id.title_bar_back, R.id.settings_change_pwd, R.id.settings_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_change_pwd:
                // The code goes to the logged-in user's phone.
                if (!AppUtils.needLogin(this)) {
                    startActivity(new Intent(this, ChangePwdActivity.class));
                }
                break;
            case R.id.settings_logout:
                // quit runs before finish, so the screen closes only after quit returns.
                quit();
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
