// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.ArrayList;

/** One reel (a user's stories or one highlight) and its items. */
public class ModelReel {
    public ArrayList<ModelInstaItem> items;

    public ArrayList<ModelInstaItem> getItems() {
        return items;
    }
}
