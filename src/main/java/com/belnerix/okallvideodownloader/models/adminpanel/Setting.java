package com.belnerix.okallvideodownloader.models.adminpanel;

import android.content.Context;

import com.belnerix.okallvideodownloader.R;

/**
 * The app's contact settings: the feedback e-mail and the privacy policy page, from the app's
 * resources. Every caller passes false for the flag, which changes nothing here.
 */
public final class Setting {

    /**
     * The value comes only from the string resource, so changing it means editing that resource.
     * Passing true changes nothing.
     */
    public static String getEmail(Context context, boolean flag) {
        return context.getString(R.string.feedback_email);
    }

    public static String getPrivacyPolicy(Context context, boolean flag) {
        return context.getString(R.string.privacy_policy_url);
    }
}
