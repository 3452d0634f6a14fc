// SKELETON (owner: issue 14) - replace with the owner's class
package com.belnerix.okallvideodownloader.services;

import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessagingService;

/** Push messages; only the member issue 8's files read. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static WindowManager.LayoutParams layoutParams;
}
