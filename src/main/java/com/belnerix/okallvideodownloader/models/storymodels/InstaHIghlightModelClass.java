// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.ArrayList;

/** A user's highlights (Instagram's highlights tray). */
public class InstaHIghlightModelClass {
    public ArrayList<ModelHighlightsUsrTray> tray;

    public ArrayList<ModelHighlightsUsrTray> getHighlightsTray() {
        return tray;
    }
}
