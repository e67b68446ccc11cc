/*
 * Holds one shared progress dialog in a static field, so one screen can show it and another can
 * later remove it without passing it around.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {
    private static ProgressDialog mProgressDialog;

    public static void showSimpleProgressDialog(Context context, String title, String msg, boolean isCancelable) {
        // While a dialog is already held, a second call does nothing, and its title, message and
        // cancelable flag are ignored.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, title, msg);
            mProgressDialog.setCancelable(isCancelable);
        }
    }

    public static void removeSimpleProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
