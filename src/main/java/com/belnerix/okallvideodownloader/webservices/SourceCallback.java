package com.belnerix.okallvideodownloader.webservices;

import java.util.ArrayList;

/** Receives the qualities (items.VideoItem) found for a video, or the failure to find any. */
public interface SourceCallback extends result.ResultCallback {
    /**
     * The list is untyped; the receiver casts each item to VideoItem.
     */
    void onSources(ArrayList list, boolean arranged);

    void onFailed();
}
