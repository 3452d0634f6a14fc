package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Instagram's stories tray: the users with stories. */
public class InstaStoryModelClass {
    /**
     * Null when the answer lacks a tray key, so check it before looping.
     */
    @SerializedName("tray")
    public ArrayList<ModelUsrTray> tray;

    public ArrayList<ModelUsrTray> getTray() {
        return tray;
    }
}
