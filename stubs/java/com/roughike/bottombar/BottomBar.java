/*
 * Stand-in for BottomBar (com.roughike:bottom-bar), which no registry here serves: only the members
 * this app calls. A horizontal LinearLayout that builds one tab (icon above title) per <tab> of the
 * XML resource named by app:bb_tabXmlResource (res/values/bottombar_attrs.xml), e.g.
 *   <tabs><tab id="@+id/tab_home" icon="@drawable/..." title="..."/>...</tabs>
 * The selected tab is tinted and bold. OnTabSelectListener gets the tab's id when a tab becomes
 * selected: on a tap, on selectTabAtPosition, and once for the current tab when the listener is
 * set. Selecting the tab that is already selected calls nothing.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    /**
     * Fixed colours here; the library takes them from attributes such as bb_activeTabColor and
     * bb_inActiveTabColor and from per-tab activeColor and inActiveColor, none of which this stub
     * reads.
     */
    private static final int ACTIVE_COLOR = Color.parseColor("#FF5000");
    private static final int INACTIVE_COLOR = Color.parseColor("#888888");

    private final List<Tab> tabs = new ArrayList<>();
    private int currentPosition = 0;
    private OnTabSelectListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int xmlRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only bb_tabXmlResource is read; the library's other attributes, such as
                // bb_behavior and bb_showShadow, are ignored here.
                if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                    xmlRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (xmlRes != 0) {
            readTabs(xmlRes);
        }
        for (int i = 0; i < tabs.size(); i++) {
            addView(tabs.get(i).view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(tabs.get(currentPosition).id);
        }
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            throw new IndexOutOfBoundsException("Tab position " + position + " of " + tabs.size() + " tabs");
        }
        // Re-selecting the current tab does nothing here; the library reports it to an
        // OnTabReselectListener, which this stub does not offer.
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        updateTabs();
        if (listener != null) {
            listener.onTabSelected(tabs.get(position).id);
        }
    }

    private void readTabs(int xmlRes) {
        Resources res = getResources();
        XmlResourceParser parser = res.getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                int id = View.NO_ID;
                Drawable icon = null;
                String title = "";
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    int ref = parser.getAttributeResourceValue(i, 0);
                    if ("id".equals(name)) {
                        id = ref;
                    } else if ("icon".equals(name) && ref != 0) {
                        icon = ContextCompat.getDrawable(getContext(), ref);
                    } else if ("title".equals(name)) {
                        title = ref != 0 ? res.getString(ref) : parser.getAttributeValue(i);
                    }
                }
                tabs.add(new Tab(id, icon, title, tabs.size()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the BottomBar tab XML", e);
        } finally {
            parser.close();
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == currentPosition;
            int color = selected ? ACTIVE_COLOR : INACTIVE_COLOR;
            tab.view.setSelected(selected);
            tab.iconView.setColorFilter(color);
            tab.titleView.setTextColor(color);
            tab.titleView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class Tab {
        final int id;
        final LinearLayout view;
        final ImageView iconView;
        final TextView titleView;

        Tab(int id, Drawable icon, String title, final int position) {
            this.id = id;
            view = new LinearLayout(getContext());
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(position);
                }
            });
            iconView = new ImageView(getContext());
            iconView.setImageDrawable(icon);
            int size = (int) dp(24);
            view.addView(iconView, new LayoutParams(size, size));
            titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleView.setGravity(Gravity.CENTER);
            view.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
