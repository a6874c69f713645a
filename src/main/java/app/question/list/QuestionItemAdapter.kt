/*
 * Builds list rows for question screens on top of DaoListManager: createItemViewHolder turns a
 * view-type number into an ItemType, creates the matching view and wraps each one in a
 * FooterViewHolder.
 */
package app.question.list

import android.content.Context
import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.question.model.QuestionSource
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.common.question.view.QuestionTeaserView
import feature.card.BindableCardView

class QuestionItemAdapter(
  appExecutors: AppExecutors,
  source: QuestionSource?
) : DaoListManager(appExecutors, source) {

  enum class ItemType {
    QUESTION_HEADER,
    QUESTION_TEASER,
    SEPARATOR,
    EMPTY,
    LOADING
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
    val context: Context = parent.context
    // The view type is read as an ItemType ordinal, so 2 yields SEPARATOR. Reordering the
    // constants changes which view each number makes, and a number outside 0 to 4 throws
    // IndexOutOfBoundsException.
    val itemType: ItemType = ItemType.entries[viewType]
    return when (itemType) {
      ItemType.QUESTION_HEADER -> {
        val questionHeader = BindableCardView(context)
        FooterViewHolder(questionHeader)
      }
      ItemType.QUESTION_TEASER -> {
        val questionTeaserView = QuestionTeaserView(context)
        // Only teaser views are tagged; the other row kinds carry no view tag.
        questionTeaserView.viewTag = QuestionTeaserView.ViewTag("question:question_teaser:read")
        FooterViewHolder(questionTeaserView)
      }
      ItemType.SEPARATOR -> {
        val separator = SeparatorView(context)
        FooterViewHolder(separator)
      }
      ItemType.EMPTY -> {
        val empty = EmptyUITemplateView(context)
        FooterViewHolder(empty)
      }
      ItemType.LOADING -> {
        val loading = BaseLoadingView(context)
        FooterViewHolder(loading)
      }
    }
  }

}
