/*
 * An ImageView whose drawing is clipped to a rectangle with rounded corners. onLayout stores the
 * view's current size. onDraw uses that size to build a path of straight edges joined by quadratic
 * curves at each corner, clips the canvas to it, and then lets ImageView draw inside the clip.
 */
package com.xy.zmk.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 自定义圆角UI
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Below JELLY_BEAN_MR2 the view is drawn on a software layer, so the clipPath call in
        // onDraw is rendered in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is 20 in canvas pixels, not density-scaled units.
        int radius = 20;
        Path path = new Path();
        // When either side is 20 or smaller, no clip is applied and the image is drawn square. For
        // a 100×60 view, the top edge runs from (20,0) to (80,0) and then curves down to (100,20).
        if (width > radius && height > radius) {
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
