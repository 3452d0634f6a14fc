// SKELETON (owner: issue 14) - replace with the owner's class
package com.belnerix.okallvideodownloader.services;

import android.view.WindowManager;

/** Push messages. */
public class MyFirebaseMessagingService {
    public static WindowManager.LayoutParams layoutParams;
}
