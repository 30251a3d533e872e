/*
 * Builds an AlertDialog with a title, a message, a positive button and a negative button.
 * getDialog only configures the dialog, so the caller must call show.
 */
package com.dalderel.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 两个按钮的提示框
 */
public class BaseDialog extends AlertDialog {

    protected BaseDialog(Context context) {
        super(context);
    }

    public static BaseDialog getDialog(Context context, String title, String message,
                                       String button1, DialogInterface.OnClickListener listener1,
                                       String button2, DialogInterface.OnClickListener listener2) {
        BaseDialog dialog = new BaseDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // button1 becomes the positive button and button2 the negative one; a button with a null
        // listener still closes the dialog when pressed.
        dialog.setButton(BUTTON_POSITIVE, button1, listener1);
        dialog.setButton(BUTTON_NEGATIVE, button2, listener2);
        return dialog;
    }
}
