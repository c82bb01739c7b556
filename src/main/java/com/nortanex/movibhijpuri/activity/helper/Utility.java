package com.nortanex.movibhijpuri.activity.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Small helpers about this app that the screens share.
 */
public class Utility {

    /**
     * The versionName of the installed app, or an empty string when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Offers the text to every app that can send plain text.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
