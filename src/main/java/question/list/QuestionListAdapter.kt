/*
 * Builds view holders for a question list, choosing the holder by view type: a question item view
 * tagged with analytics strings, an empty-state view or a loading view, each wrapped in a
 * FooterViewHolder.
 */
package question.list

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.question.view.QuestionItemView.QuestionListener
import app.question.view.QuestionItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class QuestionListAdapter(
        appExecutors: AppExecutors,
        internalListener: QuestionListener
) : DaoListManager(appExecutors, internalListener) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context

        // The integer view type is used as an index into ViewType's declaration order, so ITEM is
        // 0, EMPTY is 1 and LOADING is 2; any other value throws.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM -> {
                val itemView = QuestionItemView(context).apply {
                    viewTag = QuestionItemView.ViewTag(
                        "question:question_teaser:profile",
                        "question:question_teaser:read",
                        "question:question_teaser:subscribe",
                        "question:question_teaser:unsubscribe",
                    )
                }
                FooterViewHolder(itemView)
            }
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }

    /**
     * Reordering these constants changes which holder a given integer view type maps to.
     */
    enum class ViewType {
        ITEM, EMPTY, LOADING
    }
}
