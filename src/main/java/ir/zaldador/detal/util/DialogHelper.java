/*
 * Shows styled modal dialogs built from one layout with a title, a message and two text buttons,
 * txtYes and txtNo; the info and single-button variants hide txtYes and use txtNo alone. Each
 * guarded method sets the shared isShowing flag and records its context in shownOn after show()
 * returns, and its buttons and cancel listener clear the flag again. ownerGone lets a guarded
 * dialog through when the flag is stuck true because the activity of the earlier dialog was
 * destroyed or collected without that dialog being closed.
 */
package ir.zaldador.detal.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import ir.zaldador.detal.R;

/**
 * Builds every dialog from R.layout.custom_dialog. isShowing is static, so it is shared by all
 * DialogHelper instances. Every method except showSingleButtonDialog shows its dialog only while
 * isShowing is false or the activity of the last guarded dialog is destroyed. Otherwise the new
 * dialog is built and then dropped without notice.
 */
public class DialogHelper {
    // Prevents more than one of these dialogs from being shown at the same time
    static boolean isShowing = false;
    // Context that the last guarded dialog was shown on
    private static WeakReference<Context> shownOn;
    /**
     * Becomes the owner recorded in shownOn; only an Activity owner can ever count as destroyed in
     * ownerGone.
     */
    Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * True when no guarded dialog has been recorded, when the recorded context was
     * garbage-collected, or when it is an Activity whose isDestroyed() is true; a live
     * non-Activity context never counts as gone. Example: a confirm dialog stays open on activity
     * A while A finishes, so the flag remains true; once A is destroyed, a call from activity B
     * shows its dialog.
     */
    private static boolean ownerGone() {
        Context owner = shownOn == null ? null : shownOn.get();
        return owner == null || (owner instanceof Activity && ((Activity) owner).isDestroyed());
    }

    public void showConfirmDialog(String title, String message, String right, String left, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_dialog_bg));
        // Back press or an outside touch cancels the dialog and clears the flag here; the buttons
        // call dismiss(), which does not fire this listener, so they clear the flag themselves.
        dialog.setOnCancelListener(dialog1 -> isShowing=false);
        MyTextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(title);
        MyTextView dialogDetail = dialog.findViewById(R.id.dialogMessage);
        dialogDetail.setText(message);
        MyTextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setOnClickListener(v -> {
            dialog.dismiss();
            isShowing = false;
        });
        txtNo.setText(left);
        MyTextView txtYes = dialog.findViewById(R.id.txtYes);
        // The listener runs before the flag is cleared, so a guarded dialog opened from inside it
        // finds isShowing true with a live owner and is not shown.
        txtYes.setOnClickListener(view -> {
            listener.onClick(txtYes);
            dialog.dismiss();
            isShowing=false;
        });
        txtYes.setText(right);
        try {
            if (!isShowing || ownerGone()) {
                dialog.show();
                // The flag and owner are set only after show() returns, so a show() that throws
                // leaves both as they were and is only logged.
                isShowing = true;
                shownOn = new WeakReference<>(context);
            }
        } catch (Exception e) {
            Log.i("detal", e.getMessage());
        }

    }

    public void showInfoDialog(String title, String message, String right) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_dialog_bg));
        dialog.setOnCancelListener(dialog1 -> isShowing=false);
        MyTextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(title);
        MyTextView dialogDetail = dialog.findViewById(R.id.dialogMessage);
        dialogDetail.setText(message);
        MyTextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setText(right);
        txtNo.setOnClickListener(v -> {
            dialog.dismiss();
            isShowing = false;
        });
        MyTextView txtYes = dialog.findViewById(R.id.txtYes);
        // With txtYes gone, txtNo carries the text in right and only closes the dialog; no caller
        // callback runs.
        txtYes.setVisibility(View.GONE);
        txtYes.setText(right);
        try {
            if (!isShowing || ownerGone()) {
                dialog.show();
                isShowing = true;
                shownOn = new WeakReference<>(context);
            }
        } catch (Exception e) {
            Log.i("detal", e.getMessage());
        }

    }

    /**
     * The listener runs after dismiss() and only on a button tap; cancelling with back or an
     * outside touch closes the dialog without calling it.
     */
    public void showSingleButtonDialog(String title, String message, String buttonText, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_dialog_bg));
        MyTextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(title);
        MyTextView dialogDetail = dialog.findViewById(R.id.dialogMessage);
        dialogDetail.setText(message);
        MyTextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setText(buttonText);
        // Unlike the confirm dialog, this dialog leaves the flag alone. The listener can open a
        // guarded dialog whenever no other guarded dialog is showing.
        txtNo.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        MyTextView txtYes = dialog.findViewById(R.id.txtYes);
        txtYes.setVisibility(View.GONE);
        txtYes.setText(buttonText);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.i("detal", e.getMessage());
        }

    }

    public void showCustomDialog(boolean cancelable, String title, String message, String right,
                                 String left, View.OnClickListener listener1, View.OnClickListener listener2) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With cancelable false, back and outside touches do nothing, so the cancel listener never
        // fires and only the two buttons clear the flag.
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_dialog_bg));
        MyTextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(title);
        MyTextView dialogDetail = dialog.findViewById(R.id.dialogMessage);
        dialog.setOnCancelListener(dialog1 -> isShowing=false);
        dialogDetail.setText(message);
        MyTextView txtNo = dialog.findViewById(R.id.txtNo);
        txtNo.setOnClickListener(view -> {
            // Each button runs its own caller listener first, then dismisses and clears the flag,
            // so as in the confirm dialog a guarded dialog opened from either listener is dropped.
            listener2.onClick(txtNo);
            dialog.dismiss();
            isShowing=false;
        });
        txtNo.setText(left);
        MyTextView txtYes = dialog.findViewById(R.id.txtYes);
        txtYes.setOnClickListener(view -> {
            listener1.onClick(txtYes);
            dialog.dismiss();
            isShowing=false;
        });
        txtYes.setText(right);
        try {
            if (!isShowing || ownerGone()) {
                dialog.show();
                isShowing = true;
                shownOn = new WeakReference<>(context);
            }
        } catch (Exception e) {
            Log.i("detal", e.getMessage());
        }


    }
}
