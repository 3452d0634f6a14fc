// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

import java.util.List;

/** A post in the logged-in format: {"items":[...]}. */
public class ModelInstaWithLogin {
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
