/*
 * Feeds the composer's list of blocks to a RecyclerView by turning each item's viewType, which is
 * an ItemType ordinal, into a fresh block view wrapped in a GroupContainerViewHolder. If listeners
 * were given, each created view that implements ViewListenerBinder gets them at creation time. The
 * constructor's type only chooses the tag given to the author view. setPendingFocus stores a
 * cursor target that binding uses: the matching item takes focus at the stored cursor and the
 * target is then cleared, while other focusable views bound before that lose focus.
 */
package com.meltatra.longtunman.feature.composer.post.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.article.composer.CursorViewState
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkLargeView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkSmallView
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity.DravaVikType
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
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
import app.composer5.ComposerListeners
import app.composer5.FocusListener
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.adapter3.DaoItemAdapter
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class DravaVikAdapter(
    private val appExecutors: AppExecutors,
    private val dravaVikType: ComposerActivity.DravaVikType,
    private val viewListener: ComposerListeners?
) : DaoItemAdapter(appExecutors) {
    /**
     * Null means binding leaves focus alone; otherwise it is kept until the view of the item with
     * the same id is bound.
     */
    private var pendingFocus: CursorViewState? = null

    /**
     * viewType values are ordinals of this enum, so reordering or inserting entries changes which
     * view each stored viewType creates. includeText is true only for TITLE, PARAGRAPH, the two
     * PARAGRAPH_BLOCK types and PHOTO_CAROUSEL.
     */
    enum class ItemType(val includeText: Boolean = false) {
        AUTHOR,
        QUESTION,
        COVER_CREATOR,
        COVER_CAROUSEL,
        TOPIC,
        STOCK_INFO,
        TITLE(true),
        PARAGRAPH(true),
        PARAGRAPH_BLOCK_LISTING(true),
        PARAGRAPH_BLOCK_QUOTE(true),
        EXTERNAL_LINK_CREATOR,
        EXTERNAL_LINK_LARGE,
        EXTERNAL_LINK_SMALL,
        SEPARATOR,
        PHOTO_CAROUSEL(true),
    }

    fun setPendingFocus(state: CursorViewState) {
        this.pendingFocus = state
    }

    /**
     * Returns the item's stored viewType unchanged; it must be a valid ItemType ordinal for
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context: Context = parent.context
        val viewHolder: GroupedContainerViewHolder

        // Indexing entries throws for a viewType outside 0..14; for example 7 maps to PARAGRAPH.
        when (ItemType.entries[viewType]) {
            ItemType.TITLE -> {
                val titleInputView = TitleInputView(context)
                titleInputView.setupSelectionCallback()
                viewHolder = GroupContainerViewHolder(titleInputView)
            }

            ItemType.AUTHOR -> {
                val composerAccountView = ComposerAccountView(context)

                // The when is exhaustive over the three types, so adding a type requires a new tag
                // here.
                composerAccountView.viewTag = when (dravaVikType) {
                    is DravaVikType.Answer -> ComposerAccountView.ViewTag("answer_create:profile:author_change")
                    DravaVikType.Article -> ComposerAccountView.ViewTag("post_create:profile:author_change")
                    is DravaVikType.Discussion -> ComposerAccountView.ViewTag("discussion_create:profile:author_change")
                }

                viewHolder = GroupContainerViewHolder(composerAccountView)
            }

            ItemType.TOPIC -> {
                viewHolder = GroupContainerViewHolder(TopicMenuView(context).apply {
                    setAppExecutor(appExecutors)
                })
            }

            ItemType.QUESTION -> {
                viewHolder = GroupContainerViewHolder(QuestionBlockView(context))
            }

            ItemType.COVER_CREATOR -> {
                viewHolder = GroupContainerViewHolder(CoverBlockView(context))
            }

            // Cover and photo carousels both use PhotoBlockView; only the cover one gets the cover
            // edit tag.
            ItemType.COVER_CAROUSEL -> {
                viewHolder = GroupContainerViewHolder(PhotoBlockView(context).apply {
                    appExecutors = this@DravaVikAdapter.appExecutors
                    viewTag = PhotoBlockView.ViewTag("article:cover:edit")
                })
            }

            ItemType.PHOTO_CAROUSEL -> {
                viewHolder = GroupContainerViewHolder(PhotoBlockView(context).apply {
                    appExecutors = this@DravaVikAdapter.appExecutors
                })
            }

            ItemType.STOCK_INFO -> {
                viewHolder = GroupContainerViewHolder(StockInfoView(context))
            }

            ItemType.PARAGRAPH -> {
                val view = ParagraphBlockView(context)
                viewHolder = GroupContainerViewHolder(view)
            }

            ItemType.SEPARATOR -> {
                val separatorBlockView = SeparatorBlockView(context)
                viewHolder = GroupContainerViewHolder(separatorBlockView)
            }

            ItemType.PARAGRAPH_BLOCK_LISTING -> {
                val paragraphView = ParagraphEditView(context)
                viewHolder = GroupContainerViewHolder(paragraphView)
            }

            ItemType.PARAGRAPH_BLOCK_QUOTE -> {
                val quoteBlockView = QuoteBlockView(context)
                viewHolder = GroupContainerViewHolder(quoteBlockView)
            }

            ItemType.EXTERNAL_LINK_CREATOR -> {
                val externalLinkView = ExternalLinkView(context)
                viewHolder = GroupContainerViewHolder(externalLinkView)
            }

            ItemType.EXTERNAL_LINK_LARGE -> {
                // The large and small link views receive the same Config(true).
                viewHolder = GroupContainerViewHolder(NormeBexExternalLinkLargeView(context).apply {
                    config = NormeBexExternalLinkBaseView.Config(true)
                })
            }

            ItemType.EXTERNAL_LINK_SMALL -> {
                viewHolder = GroupContainerViewHolder(NormeBexExternalLinkSmallView(context).apply {
                    config = NormeBexExternalLinkBaseView.Config(true)
                })
            }
        }

        // The generic cast is unchecked, so only ViewListenerBinder itself is tested; views that
        // do not implement it get no listeners.
        if (this.viewListener != null) {
            (viewHolder.itemView as? ViewListenerBinder<ComposerListeners>)
                ?.setupViewListener(this.viewListener)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }

    /**
     * Null items are skipped entirely, with no bind and no change to focus.
     */
    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)

        if (null != item) {
            holder.bind(item)

            // Only views that implement FocusListener take part in pending focus; a matching item
            // whose view lacks it leaves the target pending.
            if (holder.itemView is FocusListener) {
                val focusListener = holder.itemView as FocusListener

                // Example: pending id X with cursor 5; binding item Y calls setFocus(false, 0);
                // binding X then calls setFocus(true, 5) and clears the target, so later binds
                // leave focus as it is.
                pendingFocus?.let {
                    if (item.id == it.id) {
                        focusListener.setFocus(true, it.cursorIndex)
                        pendingFocus = null
                    } else {
                        // Make sure we remove focus on all other views.
                        focusListener.setFocus(false, 0)
                    }
                }
            }
        }
    }
}
