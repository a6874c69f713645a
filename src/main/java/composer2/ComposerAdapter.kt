/*
 * List manager for the composer screen that builds one row view per view type and wraps each in
 * the same holder class.
 */
package composer2

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.chat.create2.FeatureEntryPoint
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.widget.PhotoDeleteView
import app.widget.TextInputView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView

class ComposerAdapter(
    appExecutors: AppExecutors,
    featureEntryPoint: FeatureEntryPoint?
) : DaoListManager(appExecutors, featureEntryPoint) {

    enum class ViewType {
        ACCOUNT,
        MESSAGE,
        PHOTO
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The int is an ordinal into ViewType.entries: 0 gives ACCOUNT, 1 MESSAGE and 2 PHOTO; any
        // other value throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.ACCOUNT -> FooterViewHolder(ComposerAccountView(context))

            ViewType.MESSAGE -> FooterViewHolder(TextInputView(context))

            ViewType.PHOTO -> FooterViewHolder(PhotoDeleteView(context))
        }
    }
}
