package com.belnerix.okallvideodownloader.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dispatch2.DispatchRunnable;

/**
 * Receives the full-screen image's bitmap from Glide and has DispatchRunnable 14 put it on the
 * screen's photo view on the UI thread.
 */
public final class ImageCallback extends CustomTarget<Bitmap> {
    public final FullImageActivity owner;

    public ImageCallback(FullImageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap and this target go to DispatchRunnable kind 14, posted to the UI thread.
        owner.runOnUiThread(new DispatchRunnable(14, this, resource));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
