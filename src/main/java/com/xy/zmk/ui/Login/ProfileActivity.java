/*
 * Fills the profile form first from the user info MyApplication holds, then again whenever a fresh
 * GET_USER_INFO_SUCCESS arrives. Saving the nickname or the payout account sends updateInfo
 * requests, and each success triggers a new fetch so the form shows what the server holds.
 * Changing the avatar runs a chain: pick an image, copy it to a cache file, upload it with
 * getAliyunInfo, save the returned address as the avatar field, then fetch the user info again.
 */
package com.xy.zmk.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's details: avatar, nickname, phone, invite code and payout account (the Alipay account
 * and real name CashActivity pays out to). The nickname, the payout account and the avatar can be
 * changed; the user info is fetched again after each change.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties onActivityResult to the image picker started here.
     */
    private static final int PICK_AVATAR = 1;

    ImageView profile_avatar;
    TextView profile_phone;
    TextView profile_code;
    EditText profile_name;
    EditText profile_ali_account;
    EditText profile_real_name;
    MineHttpManager mineHttpManager = new MineHttpManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ((TextView) findViewById(R.id.title_bar_txt)).setText(R.string.profile_title);
        profile_avatar = findViewById(R.id.profile_avatar);
        profile_phone = findViewById(R.id.profile_phone);
        profile_code = findViewById(R.id.profile_code);
        profile_name = findViewById(R.id.profile_name);
        profile_ali_account = findViewById(R.id.profile_ali_account);
        profile_real_name = findViewById(R.id.profile_real_name);
        for (int id : new int[]{R.id.title_bar_back, R.id.profile_avatar, R.id.profile_name_save, R.id.profile_account_save}) {
            findViewById(id).setOnClickListener(this);
        }
        show(MyApplication.getUserinfo());
        // Shows the held copy at once and refreshes it from the server; the reply is handled in
        // onEvent.
        mineHttpManager.getUserInfo();
    }

    private void show(UserInfoRespBean.UserInfoBean user) {
        // A null user leaves every field as it was.
        if (user == null) return;
        profile_phone.setText("手机号：" + user.getPhone());
        profile_code.setText("邀请码：" + user.getRecommend_code());
        profile_name.setText(user.getName());
        profile_ali_account.setText(user.getAli_account());
        profile_real_name.setText(user.getReal_name());
        // The avatar is loaded only when an address is present, so a blank one keeps the image
        // already shown.
        if (!StringUtil.isNullOrEmpty(user.getAvatar()))
            Glide.with(this).load(user.getAvatar()).into(profile_avatar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_avatar:
                // Any app offering an image can answer; the result comes back through
                // onActivityResult with PICK_AVATAR.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
                break;
            case R.id.profile_name_save:
                mineHttpManager.updateInfo("name", profile_name.getText().toString(), null);
                break;
            case R.id.profile_account_save:
                // Two separate requests, one per field, sent without waiting for each other.
                mineHttpManager.updateInfo("ali_account", profile_ali_account.getText().toString(), null);
                mineHttpManager.updateInfo("real_name", profile_real_name.getText().toString(), null);
                break;
            default:
                // Of the registered views, only title_bar_back reaches this case.
                finish();
                break;
        }
    }

    /**
     * The chosen image is copied to a cache file, which getAliyunInfo uploads (1048596 / 1048595).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a content address.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // A fixed cache name, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "avatar");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.avatar_upload_fail, Toast.LENGTH_LONG).show();
            return;
        }
        mineHttpManager.getAliyunInfo(file);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.GET_USER_INFO_SUCCESS://用户信息
                // Data here is the UserInfoBean itself, not the response wrapper.
                show((UserInfoRespBean.UserInfoBean) event.getData());
                break;
            case EventHttpCode.UPDATE_PROFILE_SUCCESS://修改成功
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                // Fetches again so the form shows what the server now holds, a new avatar address
                // included.
                mineHttpManager.getUserInfo();
                break;
            case EventHttpCode.UPDATE_PROFILE_FAIL://修改失败
                Toast.makeText(this, (String) event.getData(), Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.UPLOAD_HEADIMG_SUCCESS://头像已上传，保存它的地址
                // Data is the uploaded image's address, stored as the avatar field; a success then
                // refetches the info through the case above.
                mineHttpManager.updateInfo("avatar", (String) event.getData(), null);
                break;
            case EventHttpCode.UPLOAD_HEADIMG_FAIL://头像上传失败
                Toast.makeText(this, R.string.avatar_upload_fail, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
