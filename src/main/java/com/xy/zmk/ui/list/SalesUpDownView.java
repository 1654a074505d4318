/*
 * A sales sort toggle: a LinearLayout that inflates sales_up_down into itself and listens for
 * clicks on its inner sales_id text. Each click flips isUp, puts the xia or shang drawable to the
 * right of the text, applies the active colour, then reports the new isUp through
 * Callback.getSalesStatus. cancelSalesStatus restores the inactive look and sets isUp false.
 */
package com.xy.zmk.ui.list;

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

public class SalesUpDownView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts true, unlike the price toggle: the first click sets it false, shows xia and reports
     * false.
     */
    private boolean isUp = true;
    private TextView salesView;
    private Callback callback;


    public SalesUpDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SalesUpDownView(Context context) {
        this(context, null);
    }

    public SalesUpDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every constructor ends here, so the inner text view and its listener exist however the view
     * is created.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.sales_up_down, this);
        salesView = (TextView) findViewById(R.id.sales_id);
        salesView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.sales_id) {
            setDrawable();
            // callback is used without a null check, so setCallback must be called before the
            // first click.
            callback.getSalesStatus(isUp);
        }
    }

    private void setDrawable() {

        Drawable drawable;

        if (isUp) {
            isUp = false;
            drawable = getResources().getDrawable(R.mipmap.xia);
        } else {
            isUp = true;
            drawable = getResources().getDrawable(R.mipmap.shang);
        }

        // setCompoundDrawables draws a drawable at its current bounds, so without them the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
        salesView.setCompoundDrawables(null, null, drawable, null);
        salesView.setCompoundDrawablePadding(8);
        salesView.setTextColor(Color.parseColor("#ff7300"));
    }

    public interface Callback {

        void getSalesStatus(boolean isUp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void cancelSalesStatus() {
        // After a reset isUp is false, so the next click reports true and shows shang, the reverse
        // of a fresh view's first click.
        isUp = false;
        salesView.setCompoundDrawables(null, null, null, null);
        salesView.setCompoundDrawablePadding(0);
        salesView.setTextColor(Color.parseColor("#BEBEBE"));
    }


}
