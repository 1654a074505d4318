/*
 * Tap-driven toggle for sorting by join time: a tap on the inner text flips isUp, draws the arrow
 * for the new direction to the right of the text in the highlight colour, and passes the direction
 * to the registered Callback. setCallback has to run before the first tap because onClick calls
 * the callback directly. cancelTimeStatus clears the arrow and colour and resets the direction
 * when another sort option is chosen.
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

public class TimeUpDownView extends LinearLayout implements View.OnClickListener {


    /**
     * False on creation and after cancelTimeStatus, so the next tap reports true, which the host
     * maps to register_time_asc.
     */
    private boolean isUp;

    private TextView timeView;

    private Callback callback;

    public interface Callback {

        public void getTimeStatus(boolean isUp);
    }

    public TimeUpDownView(Context context) {
        this(context, null);
    }

    public TimeUpDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeUpDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.time_up_down, this);

        timeView = findViewById(R.id.join_time_id);

        timeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.join_time_id:

                //设置图标方向
                setDrawable();
                //设置回调
                callback.getTimeStatus(isUp);
                break;
        }
    }


    /**
     * The new direction decides the icon: a tap while isUp is false sets it true and shows shang,
     * and the next tap sets it false and shows xia.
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

        // Bounds must be set because setCompoundDrawables does not size the drawable itself; an
        // unbounded drawable would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        timeView.setCompoundDrawables(null, null, drawable, null);
        timeView.setCompoundDrawablePadding(8);

        timeView.setTextColor(Color.parseColor("#ff7300"));
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 点击综合
     */
    public void cancelTimeStatus() {
        isUp = false;
        timeView.setCompoundDrawables(null, null, null, null);
        timeView.setCompoundDrawablePadding(0);
        timeView.setTextColor(Color.parseColor("#BEBEBE"));
    }

}
