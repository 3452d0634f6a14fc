package app.stories;

import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;

/** Told when a user of the story users list is tapped. */
public interface StoryUserListener {
    /**
     * Receives the tapped row's position and its tray.
     */
    void onclickUserStoryListeItem(int position, ModelUsrTray user);
}
