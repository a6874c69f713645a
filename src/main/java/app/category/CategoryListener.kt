package app.category

import app.ui.card.ItemCardView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * A category picker: a tap on a category card selects that category; the row shown when no category
 * matches has no button, so it has no action.
 */
interface CategoryListener : ItemCardView.CardClickListener, EmptyUITemplateView.ActionListener {
    fun onCategorySelected(id: String, name: String)

    override fun onCardClick(cardId: String, cardName: String) = onCategorySelected(cardId, cardName)

    override fun onAction() {}
}
