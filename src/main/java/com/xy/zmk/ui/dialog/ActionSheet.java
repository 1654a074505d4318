/*
 * Builds a bottom-anchored dialog from a vertical LinearLayout. The layout holds a gray title row
 * first, then each sheet in the order addSheet is called, and finally a cancel row that create()
 * appends. DialogBuilder owns the layout and its rows until create() wraps them in an ActionSheet,
 * makes the window full width at the bottom, and shows it. Rows only run the listeners they were
 * given; none of them dismisses the sheet by itself.
 */
package com.xy.zmk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的操作菜单：标题、若干选项、取消。create() 建好后直接显示
 */
public class ActionSheet extends Dialog {

    private ActionSheet(Context context) {
        super(context);
    }

    public static class DialogBuilder {
        private final Context context;
        private final LinearLayout sheets;
        private final TextView title;
        private final TextView cancel;
        /**
         * This color is read when addSheet runs, so it applies only to sheets added after it is
         * set.
         */
        private int sheetTextColor = Color.BLACK;

        public DialogBuilder(Context context) {
            this.context = context;
            sheets = new LinearLayout(context);
            sheets.setOrientation(LinearLayout.VERTICAL);
            sheets.setBackgroundColor(Color.WHITE);
            // The title row is added at construction and stays empty unless setTitle is called.
            title = item("");
            title.setTextColor(Color.GRAY);
            sheets.addView(title);
            cancel = item("取消");
        }

        private TextView item(String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            // Converts 14 dp to pixels. For example, at density 3.0 this gives 42 px of padding on
            // each side.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }

        public DialogBuilder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public DialogBuilder setTitleTextColor(int color) {
            title.setTextColor(color);
            return this;
        }

        public DialogBuilder setCancelTextColor(int color) {
            cancel.setTextColor(color);
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            sheetTextColor = color;
            return this;
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            TextView sheet = item(text);
            sheet.setTextColor(sheetTextColor);
            sheet.setOnClickListener(listener);
            sheets.addView(sheet);
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            cancel.setOnClickListener(listener);
            return this;
        }

        /**
         * Call this once per builder. cancel is appended to the shared layout here, and a second
         * call would add a view that already has a parent.
         */
        public ActionSheet create() {
            ActionSheet sheet = new ActionSheet(context);
            // requestWindowFeature must come before setContentView, or the dialog throws.
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheets.addView(cancel);
            sheet.setContentView(sheets, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = sheet.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView, so the window spans the screen width and wraps the height
            // of its rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sheet.show();
            return sheet;
        }
    }
}
