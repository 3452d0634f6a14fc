/*
 * Forwards a tap to the owner's handleNode, passing the node captured at creation.
 */
package app.ui;

import android.view.View;

import com.belnerix.okallvideodownloader.models.instafollowers.Node;

public final class NodeClickListener implements View.OnClickListener {

    public final int mode;
    public final NodeActionHandler owner;
    public final Node node;

    public NodeClickListener(NodeActionHandler owner, Node node, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.node = node;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so mode does not change what a tap does.
        switch (this.mode) {
            case 0:
                this.owner.handleNode(this.node);
                return;
            default:
                this.owner.handleNode(this.node);
                return;
        }
    }
}
