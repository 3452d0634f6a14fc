/*
 * Gson maps the "tray" array to one ModelHighlightsUsrTray per highlight; the getter returns that
 * list, or null if the key is absent.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Instagram's highlights tray of a user. */
public class InstaHIghlightModelClass {
    @SerializedName("tray")
    public ArrayList<ModelHighlightsUsrTray> tray;

    public ArrayList<ModelHighlightsUsrTray> getHighlightsTray() {
        return tray;
    }
}
