package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.meltatra.longtunman.R

/**
 * A [TextConsumer] that copies text to the clipboard and shows a toast.
 */
class ClipboardCopier(private val getContext: () -> Context?) : TextConsumer {
    /**
     * Read again on every access, so a context that is no longer available gives null.
     */
    private val appContext: Context?
        get() = getContext()

    /**
     * Nothing is copied and no toast is shown when the provider returns null.
     */
    override fun accept(text: CharSequence) {
        appContext?.let { context ->
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            try {
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                // Nothing was copied, so no toast is shown.
                return
            }
            Toast.makeText(context, context.getString(R.string.create_post__copy_all), Toast.LENGTH_SHORT).show()
        }
    }
}
