/*
 * A clickable sort toggle for team size: each tap on the inner text flips the isUp direction,
 * shows the matching arrow drawable to the right of the text in the highlight colour, and reports
 * the new direction through Callback. The host must call setCallback before the first tap, because
 * onClick calls the callback directly. cancelFriendStatus puts back the neutral look and direction
 * so that another sort control can take over.
 */
package com.xy.zmk.ui.team;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.zmk.R;

public class FriendUpDownView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts false, so the first tap after creation or after cancelFriendStatus always reports
     * true.
     */
    private boolean isUp;

    private TextView friendView;

    private Callback callback;

    public interface Callback {

        public void getFriendStatus(boolean isUp);
    }

    public FriendUpDownView(Context context) {
        this(context, null);
    }

    public FriendUpDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendUpDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.friend_up_down, this);

        friendView = findViewById(R.id.friend_num_id);

        friendView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.friend_num_id:

                //设置图标方向
                setDrawable();
                //设置回调
                callback.getFriendStatus(isUp);
                break;
        }
    }


    /**
     * Flips isUp and picks the drawable for the new value: going from false to true shows shang,
     * and going from true to false shows xia.
     */
    private void setDrawable() {

        Drawable drawable;

        if (isUp) {
            isUp = false;
            drawable = getResources().getDrawable(R.mipmap.xia);
        } else {
            isUp = true;
            drawable = getResources().getDrawable(R.mipmap.shang);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        friendView.setCompoundDrawables(null, null, drawable, null);
        friendView.setCompoundDrawablePadding(8);

        friendView.setTextColor(Color.parseColor("#ff7300"));
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 点击综合
     */
    public void cancelFriendStatus(){
        isUp = false;
        friendView.setCompoundDrawables(null, null, null, null);
        friendView.setCompoundDrawablePadding(0);
        friendView.setTextColor(Color.parseColor("#BEBEBE"));
    }

}
