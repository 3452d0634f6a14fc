package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Instagram's media-info answer (logged-in format): its items. */
public class ModelInstaWithLogin {
    /**
     * Null or empty when nothing matched, so check it before taking the first item.
     */
    @SerializedName("items")
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
