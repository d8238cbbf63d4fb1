// Stand-in for the GuideView library (no registry here serves it): show() puts the guide's title and content
// in Android's AlertDialog; a tap dismisses it, and the listener then gets the target view.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView {

    private final AlertDialog dialog;

    private GuideView(Context context, CharSequence title, CharSequence content, final View targetView,
                      final GuideListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).create();
        // Here a tap outside or Back dismisses the guide, whatever dismiss type was set. In the
        // GuideView library, targetView dismisses only on a tap on the target.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onDismiss(targetView);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content;
        private View targetView;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentSpan(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        // The only dismiss type in use is a tap, which dismisses the dialog
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, title, content, targetView, listener);
        }
    }
}
