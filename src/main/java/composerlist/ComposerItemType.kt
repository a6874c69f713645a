/*
 * Each view type is mapped to a block view inside a FooterViewHolder, and some views are set up
 * with the list's executors, an analytics view tag or a link-preview config. bindViewHolder binds
 * the item, then reads pendingCursor, the only mutable state, which setCursor writes and the bind
 * path clears. setCursor has to be called before the target row is bound, because the cursor is
 * only read during a bind.
 */
package composerlist

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.article.composer.CursorViewState
import app.composer5.ComposerListeners
import app.composer5.FocusListener
import app.executor2.AppExecutors
import app.normebex.CoverBlockView
import app.normebex.ExternalLinkView
import app.normebex.ParagraphBlockView
import app.normebex.ParagraphEditView
import app.normebex.PhotoBlockView
import app.normebex.QuestionBlockView
import app.normebex.QuoteBlockView
import app.normebex.SeparatorBlockView
import app.normebex.StockInfoView
import app.normebex.TitleInputView
import app.topic.menu2.TopicMenuView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkLargeView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkSmallView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.DravaVikType

/**
 * The post composer's rows (DravaVikFragment's list): each view type is an ItemType ordinal, as
 * DravaVikViewModel builds its items, and each row hears the composer's listeners. A cursor set
 * through setCursor is applied when the row with its id is next bound, then dropped.
 */
class ComposerItemType(
    appExecutors: AppExecutors,
    listener: ComposerListeners,
    private val composerType: DravaVikType,
) : DaoListManager(appExecutors, listener) {

    /**
     * There is a single slot, so a second setCursor before the target row binds replaces the
     * first. While it is null, binding leaves every row's focus as it is.
     */
    private var pendingCursor: CursorViewState? = null

    fun setCursor(cursor: CursorViewState) {
        pendingCursor = cursor
    }

    /**
     * ItemType.entries[viewType] throws for a number outside the enum's ordinals, so items must
     * carry ItemType ordinals.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        return FooterViewHolder(
            when (ItemType.entries[viewType]) {
                // The author row's tag depends on the composer type. The when covers all three
                // DravaVikType cases, so a new case will not compile until it gets a tag here.
                ItemType.AUTHOR -> ComposerAccountView(context).apply {
                    viewTag = ComposerAccountView.ViewTag(
                        when (composerType) {
                            is DravaVikType.Answer -> "answer_create:profile:author_change"
                            DravaVikType.Article -> "post_create:profile:author_change"
                            is DravaVikType.Discussion -> "discussion_create:profile:author_change"
                        }
                    )
                }
                ItemType.QUESTION -> QuestionBlockView(context)
                ItemType.COVER_CREATOR -> CoverBlockView(context)
                // The cover carousel and the photo carousel are the same PhotoBlockView. Only the
                // cover gets the "article:cover:edit" tag, and both get the list's executors.
                ItemType.COVER_CAROUSEL -> PhotoBlockView(context).apply {
                    this.appExecutors = this@ComposerItemType.appExecutors
                    viewTag = PhotoBlockView.ViewTag("article:cover:edit")
                }
                ItemType.TOPIC -> TopicMenuView(context).apply { setAppExecutor(this@ComposerItemType.appExecutors) }
                ItemType.STOCK_INFO -> StockInfoView(context)
                ItemType.TITLE -> TitleInputView(context).apply { setupSelectionCallback() }
                ItemType.PARAGRAPH -> ParagraphBlockView(context)
                ItemType.PARAGRAPH_BLOCK_LISTING -> ParagraphEditView(context)
                ItemType.PARAGRAPH_BLOCK_QUOTE -> QuoteBlockView(context)
                ItemType.EXTERNAL_LINK_CREATOR -> ExternalLinkView(context)
                // The large and small link previews are built with the same Config(true).
                ItemType.EXTERNAL_LINK_LARGE -> NormeBexExternalLinkLargeView(context).apply {
                    config = NormeBexExternalLinkBaseView.Config(true)
                }
                ItemType.EXTERNAL_LINK_SMALL -> NormeBexExternalLinkSmallView(context).apply {
                    config = NormeBexExternalLinkBaseView.Config(true)
                }
                ItemType.SEPARATOR -> SeparatorBlockView(context)
                ItemType.PHOTO_CAROUSEL -> PhotoBlockView(context).apply {
                    this.appExecutors = this@ComposerItemType.appExecutors
                }
            }
        )
    }

    /**
     * While a cursor is pending, the row with its id takes the focus at its index and every other
     * focusable row that is bound lets it go.
     */
    override fun bindViewHolder(holder: StatefulViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // A row whose view is not a FocusListener returns here, neither taking nor releasing the
        // focus, so the cursor stays pending past it.
        val view = holder.getRecyclerView() as? FocusListener ?: return
        pendingCursor?.let {
            // For example, with a cursor for id "p2" at index 3, binding the focusable row "p1"
            // gives setFocus(false, 0). Binding "p2" gives setFocus(true, 3) and clears the
            // cursor, and later binds no longer touch the focus.
            if (item.id == it.id) {
                view.setFocus(true, it.cursorIndex)
                pendingCursor = null
            } else {
                view.setFocus(false, 0)
            }
        }
    }
}
