/*
 * Shows short on-screen messages with a Toast built from the application context, and logs the
 * message instead when no Toast can be obtained.
 */
package com.sdk.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastHelper {

    /**
     * Last Toast created; obtainToast returns it unchanged for a null context, so it stays null
     * until a non-null context has been passed once.
     */
    private static Toast toast;

    @SuppressLint("ShowToast")
    private static Toast obtainToast(Context context) {
        if (context == null)
            return toast;
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void showShort(Context context, String msg) {
        showWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, String msg, int duration) {
        Toast toast = obtainToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(String.valueOf(msg));
            toast.show();
        }
        else
            Log.i("TToast","toast msg: " + msg);
    }
}
