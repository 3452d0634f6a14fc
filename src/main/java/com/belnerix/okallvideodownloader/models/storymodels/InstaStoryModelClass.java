// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.ArrayList;

/** The users who have stories (Instagram's stories tray). */
public class InstaStoryModelClass {
    public ArrayList<ModelUsrTray> tray;

    public ArrayList<ModelUsrTray> getTray() {
        return tray;
    }
}
