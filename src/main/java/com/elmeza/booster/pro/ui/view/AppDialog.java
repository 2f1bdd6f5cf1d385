/*
 * A Builder collects the message, button label resource ids, colours and callbacks, then show()
 * builds the view tree in code: a padded vertical LinearLayout holding the message, the negative
 * button and then the positive button. Colours and the missing title bar apply only after
 * applyStyle; otherwise the colour setters have no effect. Each button runs its callback if one is
 * set and then dismisses, so the callback still sees an open dialog.
 */
package com.elmeza.booster.pro.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a positive and a negative button. A button press runs its callback and closes
 * the dialog.
 */
public class AppDialog extends Dialog {

    public interface ButtonCallback {
        void onClick(AppDialog appDialog);
    }

    /**
     * Package-private; dialogs are made through Builder.show.
     */
    AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String content;
        /**
         * String resource ids; both must be set before show, since Button.setText looks the id up.
         */
        private int positiveText;
        private int negativeText;
        /**
         * ARGB colours, applied only when styled is true.
         */
        private int backgroundColor;
        private int positiveColor;
        private int contentColor;
        private boolean styled;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int resId) {
            positiveText = resId;
            return this;
        }

        public Builder negativeText(int resId) {
            negativeText = resId;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        /** The dialog takes the builder's colours and drops its title bar. */
        public Builder applyStyle() {
            styled = true;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public AppDialog show() {
            AppDialog dialog = new AppDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 16 dp in pixels: at density 2 the padding is 32 px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);
            TextView message = new TextView(context);
            message.setText(content);
            root.addView(message);
            // Added in this order, so negative sits above positive.
            Button negative = dialog.addButton(root, negativeText, onNegative);
            Button positive = dialog.addButton(root, positiveText, onPositive);
            if (styled) {
                // Window features must be requested before setContentView, which is why this runs
                // inside show before the content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                root.setBackgroundColor(backgroundColor);
                message.setTextColor(contentColor);
                negative.setTextColor(contentColor);
                positive.setTextColor(positiveColor);
            }
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }

    private Button addButton(LinearLayout root, int textId, final ButtonCallback callback) {
        Button button = new Button(getContext());
        button.setText(textId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before dismiss.
                    callback.onClick(AppDialog.this);
                }
                dismiss();
            }
        });
        root.addView(button);
        return button;
    }
}
