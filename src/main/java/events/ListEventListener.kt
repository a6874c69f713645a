package events

import diamond.DiamondUsageView

/**
 * The listener a transaction list hands its rows: a tap on a usage row's article reaches
 * [onArticleClicked].
 */
interface ListEventListener : DiamondUsageView.ClickListener {
    fun onArticleClicked(articleId: String)

    override fun onArticleClick(articleId: String) = onArticleClicked(articleId)
}
