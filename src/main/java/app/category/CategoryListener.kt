package app.category

import app.ui.card.ItemCardView

/**
 * A category picker: a tap on a category card selects that category.
 */
interface CategoryListener : ItemCardView.CardClickListener {
    fun onCategorySelected(id: String, name: String)

    override fun onCardClick(cardId: String, cardName: String) = onCategorySelected(cardId, cardName)
}
