/*
 * A price sort toggle: a LinearLayout that inflates price_up_down into itself and listens for
 * clicks on its inner price_id text. Each click flips isUp, puts the shang or xia drawable to the
 * right of the text, applies the active text colour, then reports the new isUp through
 * Callback.getPriceStatus. cancelPriceStatus returns the text to its inactive look and sets isUp
 * false.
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

public class PriceUpDownView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts false, so the first click sets it true, shows shang and reports true; the second
     * click reports false and shows xia.
     */
    private boolean isUp;
    private TextView priceView;
    private Callback callback;

    public PriceUpDownView(Context context) {
        this(context, null);
    }

    public PriceUpDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceUpDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Every constructor ends here, so the inner text view and its listener exist however the view
     * is created.
     */
    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.price_up_down, this);
        priceView = (TextView) findViewById(R.id.price_id);
        priceView.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.price_id) {

            setDrawable();
            // callback is used without a null check, so setCallback must be called before the
            // first click.
            callback.getPriceStatus(isUp);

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
        priceView.setCompoundDrawables(null, null, drawable, null);
        priceView.setCompoundDrawablePadding(8);
        priceView.setTextColor(Color.parseColor("#ff7300"));
    }


    public interface Callback {

        void getPriceStatus(boolean isUp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void cancelPriceStatus() {

        // Resetting to false means the next click reports true again, as on a freshly created
        // view.
        isUp = false;
        priceView.setCompoundDrawables(null, null, null, null);
        priceView.setCompoundDrawablePadding(0);
        priceView.setTextColor(Color.parseColor("#BEBEBE"));
    }
}
