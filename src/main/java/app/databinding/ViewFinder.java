/*
 * Searches only below the root: each direct child, in order, runs findViewById over its own
 * subtree and the first match wins; a root that is not a ViewGroup, or no match, gives null.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a binding's views by id among the root's descendants.
 */
public final class ViewFinder {
    public static View findChildView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
