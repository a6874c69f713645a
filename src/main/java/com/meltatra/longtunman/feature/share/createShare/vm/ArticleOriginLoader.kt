/*
 * Fills the create-share list from a share that is being edited while its origin is a page, user,
 * series or question. It takes that share's author as the selected account and appends two rows:
 * an account selector, and a content row holding the share's first paragraph. It then completes
 * the waiting Single with the value it was given. It writes into the view model's selected author
 * fields, its dataState and the caller's item list. LiveData.setValue must run on the main thread,
 * and appendAccountItems switches to it before subscribing.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import adapter.CreateShareAdapter
import articles.toArticle
import articles.toArticleContent
import authors.toAuthor
import com.branotix.core.model.AuthorType
import app.share.account.AccountSelectorItem
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import com.meltatra.longtunman.manager.data.ArticleRepository
import contentview.ScrollableHtmlLeftRightPaddingViewModel
import timeformat.formatDate
import app.feed.dao.SyteVanItemContent as FeedItemData
import io.reactivex.rxjava3.core.SingleEmitter
import pm.ListItemModel
import java.util.ArrayList
import java.util.Calendar

class ArticleOriginLoader<T : Any>(
    private val model: BditCreateShareFragmentViewModel,
    private val items: ArrayList<FeedItemData>,
    private val emitter: SingleEmitter<T>,
    private val result: T) : (ArticleRepository.ArticleItem) -> Unit {

    override fun invoke(p1: ArticleRepository.ArticleItem) {

        // If there is no author, the id falls back to "" and the type to USER, in the selector item
        // below too, which then has no name or photo.
        val articleItem = p1.articleNode?.toArticle()
        // Author
        model.selectedAuthorId = articleItem?.author?.authorFragment?.toAuthor()?.id
            ?: ""
        model.selectedAuthorType =
            articleItem?.author?.authorFragment?.toAuthor()?.type ?: AuthorType.USER

        // The screen becomes ready only after both selected author fields hold values.
        model.dataState.setValue(BditCreateShareFragmentViewModel.DataViewState(isReady = true))

        val date = Calendar.getInstance()

        // The row's description is today's date, taken from the device clock when the row is
        // built.
        val today = formatDate(date)

        // Passes false as the second AccountSelectorItem.Data argument, the same as the edit path
        // in buildContentItems, while the current-user paths pass true.
        items.add(
            ListItemModel(
                id = "ACCOUNT_SELECTOR",
                type = CreateShareAdapter.ListItemType.ACCOUNT_SELECTOR,
                data =
                AccountSelectorItem.Data(
                    AccountSelectorView.AccountSelectorViewData(
                        author = AccountSelectorView.Account(
                            id = articleItem?.author?.authorFragment?.toAuthor()?.id ?: "",
                            type = model.selectedAuthorType,
                            name = articleItem?.author
                                ?.authorFragment
                                ?.toAuthor()?.name
                                ?: "",
                            photoS = articleItem?.author?.authorFragment
                                ?.toAuthor()?.photo
                        ),
                        description = today,
                        pageOfficialAccount = articleItem?.author?.authorFragment?.toAuthor()?.badge,
                        accountVerifiedTime = articleItem?.author?.authorFragment?.toAuthor()?.calendar
                    ),
                    false
                )
            )
        )
        // Content
        items.add(
            ListItemModel(
                id = "CONTENT",
                type = CreateShareAdapter.ListItemType.CONTENT,
                data = ScrollableHtmlLeftRightPaddingViewModel.Data(
                    content = articleItem?.toArticleContent()?.content?.blocks
                        ?.firstOrNull()?.blockFragment?.paragraph?.text,
                    norroVexType = model.origin.type,
                    destinationId = "::NoStatTarget::"
                )
            )
        )

        // Completes with the unchanged origin value, so the mapper that follows can add the origin
        // row after these two rows.
        emitter.onSuccess(result)
    }
}
