/*
 * Turns each feed row type into the view that draws it. The adapter gets an integer view type and
 * maps it back to a ViewType entry by ordinal. It builds the matching view from the parent's
 * context and wraps it in a FooterViewHolder for the base DiffListAdapter. The executors and
 * listener hub go unchanged to the base class.
 */
package app.feed13

import android.view.ViewGroup
import app.adapter3.DiffListAdapter
import app.article.listeners.ArticleListenerHub
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import app.business.invite.ArticlePreviewView2
import app.business.invite.InvitationView
import app.business.invite.NotificationHeaderView
import app.business.invite.AccountNotificationView
import app.business.invite.PaymentNotificationView
import app.business.invite.NotificationPostView
import app.business.invite.PageInvitationView

class FeedAdapter(
    appExecutors: AppExecutors,
    listenerHub: ArticleListenerHub?,
) : DiffListAdapter(appExecutors, listenerHub) {

    /**
     * Entry order is part of the contract, because each ordinal is the integer view type.
     * Reordering or inserting entries changes which view a given int builds.
     */
    enum class ViewType {
        POSTS_HEADER,
        POSTS_ITEM,
        POSTS_SEE_ALL,
        PAGE_INVITATION,
        BUSINESS_INVITATION,
        HEADER,
        ITEM,
        PAYMENT,
        ARTICLE_PREVIEW,
        EMPTY,
        LOADING
    }

    // viewType is the ordinal of a ViewType entry
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        // The parent's context gives each new view the same theme and resources as the list it
        // joins.
        val context = parent.context
        // values()[viewType] throws ArrayIndexOutOfBoundsException for any int outside 0..10; for
        // example, 3 selects PAGE_INVITATION. The when covers every entry with no else, so adding
        // an entry forces a new branch here.
        return when (ViewType.values()[viewType]) {
            ViewType.POSTS_SEE_ALL -> {
                FooterViewHolder(NotificationPostView(context))
            }
            ViewType.ARTICLE_PREVIEW -> {
                FooterViewHolder(ArticlePreviewView2(context).also {
                    // This uses the same profile and read tags as POSTS_ITEM, so both row kinds
                    // report the same view tags.
                    it.viewTag = ArticlePreviewItemView.ViewTag("article:preview:profile", "article:preview:read")
                })
            }
            ViewType.POSTS_HEADER -> {
                FooterViewHolder(SectionHeaderView(context).also {
                    // Section headers in this feed use the secondary container background color.
                    it.config = SectionHeaderView.Config(backgroundColor = R.color.containerSecondary)
                })
            }
            ViewType.POSTS_ITEM -> {
                FooterViewHolder(ArticlePreviewItemView(context).also {
                    it.viewTag = ArticlePreviewItemView.ViewTag("article:preview:profile", "article:preview:read")
                })
            }
            ViewType.PAGE_INVITATION -> {
                FooterViewHolder(PageInvitationView(context))
            }
            ViewType.BUSINESS_INVITATION -> {
                FooterViewHolder(InvitationView(context))
            }
            ViewType.HEADER -> {
                FooterViewHolder(NotificationHeaderView(context))
            }
            ViewType.ITEM -> {
                FooterViewHolder(AccountNotificationView(context))
            }
            ViewType.PAYMENT -> {
                FooterViewHolder(PaymentNotificationView(context))
            }
            ViewType.EMPTY -> {
                FooterViewHolder(EmptyUITemplateView(context))
            }
            ViewType.LOADING -> {
                FooterViewHolder(BaseLoadingView(context))
            }
        }
    }
}
