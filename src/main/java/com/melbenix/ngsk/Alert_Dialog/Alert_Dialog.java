/*
 * Builds and shows an AlertDialog that can't be cancelled; pressing either button dismisses it and
 * passes back the methodName given to showAlertDialog, so one callback can tell which prompt was
 * answered. The negative button reaches the callback only when extended is true and the callback
 * implements Alert_DialogCallbackExtended; otherwise it only closes the dialog. The activity must
 * be set by setCallback or the two-argument constructor before showing.
 */
package com.melbenix.ngsk.Alert_Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * A message dialog whose buttons hand the caller's method name back to the screen.
 */
public class Alert_Dialog {
    private Activity activity;
    private Alert_DialogCallback callback;
    private boolean extended;

    public interface Alert_DialogCallback {
        void alertDialogPositiveButton_Action(String methodName);
    }

    public interface Alert_DialogCallbackExtended extends Alert_DialogCallback {
        void alertDialogNegativeButton_Action(String methodName);
    }

    public Alert_Dialog() {
    }

    public Alert_Dialog(Activity activity, boolean extended) {
        this.activity = activity;
        this.extended = extended;
    }

    /** extended: the callback also takes the negative button. */
    public void setCallback(Activity activity, Alert_DialogCallback callback, boolean extended) {
        this.activity = activity;
        this.callback = callback;
        this.extended = extended;
    }

    /**
     * A null or empty title leaves the dialog without one; setCancelable(false) means back or an
     * outside touch don't close it, so a button must be pressed.
     */
    public void showAlertDialog(String title, String message, final String methodName, String positive, String negative, boolean showNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message).setCancelable(false);
        builder.setPositiveButton(positive, (dialog, which) -> {
            dialog.dismiss();
            // With no callback set, as after the two-argument constructor alone, the positive
            // button only closes the dialog.
            if (callback != null) {
                callback.alertDialogPositiveButton_Action(methodName);
            }
        });
        if (showNegative) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                dialog.dismiss();
                if (extended && callback instanceof Alert_DialogCallbackExtended) {
                    ((Alert_DialogCallbackExtended) callback).alertDialogNegativeButton_Action(methodName);
                }
            });
        }
        builder.show();
    }
}
