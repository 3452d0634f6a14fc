package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The items of one user's stories or of one highlight. */
public class ModelReel {
    /**
     * Null, not an empty list, when the answer has no "items" key.
     */
    @SerializedName("items")
    public ArrayList<ModelInstaItem> items;

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
