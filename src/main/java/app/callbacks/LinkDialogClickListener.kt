package app.callbacks

import android.app.Dialog
import android.view.View
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Mode 0 routes the click to onLinkPasteClick, and any other mode to
 * onLinkDownloadClick. The dialog and links are passed through unchanged.
 */
class LinkDialogClickListener(
    @JvmField val dialog: Dialog,
    @JvmField val owner: MainActivityNewUi,
    @JvmField val links: Ref.ObjectRef<*>,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 pastes; every other mode, negative ones included, downloads.
        when (mode) {
            0 -> MainActivityNewUi.onLinkPasteClick(dialog, owner, links, view)
            else -> MainActivityNewUi.onLinkDownloadClick(dialog, owner, links, view)
        }
    }
}
