/*
 * Small working replacement for the DroidDialog library, which is not served here: a Builder with
 * the members the app calls, whose show() builds and shows a plain Dialog with the icon, the title,
 * the text and one button, in the given colours. It plays no entry animation.
 */
package com.droidbyme.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DroidDialog {

    public interface onPositiveListener {
        void onPositive(Dialog droidDialog);
    }

    public static class Builder {
        private final Context context;
        private int icon, primaryColor, buttonTextColor, buttonColor;
        private String title, content, positiveText;
        private boolean cancelable = true, cancelableTouchOutside = true;
        private onPositiveListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable, boolean cancelableTouchOutside) {
            this.cancelable = cancelable;
            this.cancelableTouchOutside = cancelableTouchOutside;
            return this;
        }

        public Builder positiveButton(String text, onPositiveListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder animation(int animation) {
            return this;
        }

        public Builder color(int primaryColor, int buttonTextColor, int buttonColor) {
            this.primaryColor = primaryColor;
            this.buttonTextColor = buttonTextColor;
            this.buttonColor = buttonColor;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // The views take the ids that a platform AlertDialog gives its own.
            ImageView iconView = new ImageView(context);
            iconView.setId(android.R.id.icon);
            iconView.setImageResource(icon);
            iconView.setBackgroundColor(primaryColor);
            TextView titleView = new TextView(context);
            titleView.setId(android.R.id.title);
            titleView.setText(title);
            titleView.setTextColor(primaryColor);
            TextView contentView = new TextView(context);
            contentView.setId(android.R.id.message);
            contentView.setText(content);
            contentView.setPadding(24, 24, 24, 24);
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setText(positiveText);
            button.setTextColor(buttonTextColor);
            button.setBackgroundColor(buttonColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onPositive(dialog);
                    }
                }
            });
            layout.addView(iconView);
            layout.addView(titleView);
            layout.addView(contentView);
            layout.addView(button);

            ScrollView scroll = new ScrollView(context);
            scroll.addView(layout);
            dialog.setContentView(scroll);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
