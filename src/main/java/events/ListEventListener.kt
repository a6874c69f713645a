package events

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import diamond.DiamondUsageView

/**
 * The listener a transaction list hands its rows: a tap on a usage row's article reaches
 * [onArticleClicked]; the empty list's row shows no button, so it has no action.
 */
interface ListEventListener : DiamondUsageView.ClickListener, EmptyUITemplateView.ActionListener {
    fun onArticleClicked(articleId: String)

    override fun onArticleClick(articleId: String) = onArticleClicked(articleId)

    override fun onAction() {}
}
