/*
 * Supplies a non-inline floating dialog option whose view is a FloatingOptionView bound to a fixed
 * resource id and the shared copy label; a new view is built on each createView call.
 */
package app.lorveto

import android.content.Context
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import dialog.option.FloatingOptionView

class CopyOption : FloatingDialogView.Option {

    /**
     * Read only by isInline, which therefore always returns false.
     */
    private val cancelable = false

    override fun isInline(): Boolean {
        return cancelable
    }

    override fun createView(context: Context): FloatingDialogView.OptionView {
        return FloatingOptionView(context).apply {
            bindData(
                "",
                FloatingOptionView.OptionData(
                    2131231374,
                    context.getString(R.string.all__copy),
                    "::NoStatTarget::"
                )
            )
            setConfig(false, false)
        }
    }
}
