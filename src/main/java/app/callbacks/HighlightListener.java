package app.callbacks;

import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;

/** Told when a highlight of a user's highlights list is tapped. */
public interface HighlightListener {
    /**
     * This receives the tapped row's position together with that row's highlight model.
     */
    void onclickUserHighlightsListItem(int position, ModelHighlightsUsrTray highlight);
}
