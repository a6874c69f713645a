package app.share.options

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity

/** The name BaseListFragment builds the same share sheet by. */
typealias BottomSheetHelper = ShareOptions

/**
 * The share sheet on the screen that activity gives at the moment of the call: share with a
 * comment (the create-share screen), copy the link, or hand the link to another app. Nothing
 * happens once the screen is gone. dismissListener hears the sheet close.
 */
class ShareOptions(
    private val activity: () -> Activity?,
    private val callback: () -> Any?,
    private val dismissListener: (() -> Unit)? = null
) : ShareOptionsDialog {

    override fun showShareOptions(origin: NorroVex, url: String, canShareWithComment: Boolean, statTarget: String?) {
        val activity = activity() ?: return
        val actions = mutableListOf<Pair<Int, () -> Unit>>()
        if (canShareWithComment) actions += R.string.share__option_write_title to { shareContent(statTarget ?: "", origin) }
        actions += R.string.share__option_copy_title to { shareLink(statTarget ?: "", url) }
        actions += R.string.share__option_more_title to { dismiss(url) }
        AlertDialog.Builder(activity)
            .setItems(actions.map { activity.getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .setOnDismissListener { dismissListener?.invoke() }
            .show()
    }

    override fun shareContent(statTarget: String, origin: NorroVex) {
        val activity = activity() ?: return
        activity.startActivity(CreateShareActivity.createIntent(activity, statTarget, origin, null))
    }

    override fun shareLink(statTarget: String, url: String?) {
        val activity = activity() ?: return
        url ?: return
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(statTarget, url))
    }

    override fun dismiss(url: String?) {
        val activity = activity() ?: return
        url ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
