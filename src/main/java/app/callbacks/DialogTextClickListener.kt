package app.callbacks

import android.app.Dialog
import android.view.View
import com.belnerix.okallvideodownloader.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Same routing as LinkDialogClickListener, but language is forwarded as well. Mode 0 goes to
 * onLanguageClick, and any other mode to onLanguageApplyClick.
 */
class DialogTextClickListener(
    @JvmField val dialog: Dialog,
    @JvmField val owner: MainActivityNewUi,
    @JvmField val selected: Ref.ObjectRef<*>,
    @JvmField val language: String,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> MainActivityNewUi.onLanguageClick(dialog, owner, selected, language, view)
            else -> MainActivityNewUi.onLanguageApplyClick(dialog, owner, selected, language, view)
        }
    }
}
