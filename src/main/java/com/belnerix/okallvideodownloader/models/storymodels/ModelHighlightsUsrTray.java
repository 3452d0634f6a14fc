// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** One highlight of a user: its id ("highlight:..."), title, cover and item count. */
public class ModelHighlightsUsrTray {
    public String id;
    public String title;
    public int media_count;
    public ModelCoverMedia cover_media;
    public ModelUser user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getMedia_count() {
        return media_count;
    }

    public ModelCoverMedia getCoverMedia() {
        return cover_media;
    }

    public ModelUser getUser() {
        return user;
    }
}
