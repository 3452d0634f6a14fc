package app.databinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of a screen's toolbar: its root and the toolbar view (the same view when the toolbar is
 * the root).
 */
public final class ToolbarBinding {
    public final int kind;
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;

    /**
     * root and toolbar may be the same instance. Neither is checked for null.
     */
    public ToolbarBinding(int kind, MaterialToolbar root, MaterialToolbar toolbar) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
    }
}
