/*
 * Builds the row views for a list run by DaoListManager. Each integer view type is read as the
 * ordinal of ViewType and mapped to a series item, loading or empty view, and every one of them is
 * wrapped in a FooterViewHolder.
 */
package series.ui

import android.view.ViewGroup
import app.executor2.AppExecutors
import app.adapter3.DaoListManager
import app.nortevia.NorteViaItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class SeriesAdapter(appExecutors: AppExecutors, viewListener: NorteViaItemView.SelectListener) :
    DaoListManager(appExecutors, viewListener) {

    enum class ViewType {
        SERIES_ITEM,
        LOADING,
        EMPTY;
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType must be a ViewType ordinal from 0 to 2; any other value makes entries throw an
        // index error.
        return when (ViewType.entries[viewType]) {
            ViewType.SERIES_ITEM -> FooterViewHolder(NorteViaItemView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }
}
