/*
 * Turns one article into a single multi-column feed entry: a video card, or a generic article card
 * whose cover is either an invest cover or a photo-and-title cover. createItems emits the entry
 * only while the article status is published. That status comes from the loaded ArticleFeedInfo
 * once it has arrived, and from the article body before then. loadSubItems starts the subscription
 * that fills that ArticleFeedInfo on the main thread, and the menu and suggestion callbacks return
 * null until it has. The hidden and sponsorChecked flags are changed through onToggle and
 * onStatusChanged and copied into each built item, so changes show on the next createItems.
 */
package app.feed5

import app.account4.toAccountModel
import app.account4.toAccountShort
import app.article.preview.buildScreenData
import app.article.preview.buildSuggestionData
import com.meltatra.longtunman.common.feed.view.multiColumn.findFirstMediaBlock
import app.article.preview.getArticleBody
import app.article.preview.getArticleId
import app.article.preview.getArticleModel
import app.article.preview.getArticleOwner
import app.article.preview.getAuthorLabel
import app.article.preview.getDurationSeconds
import com.meltatra.longtunman.common.feed.view.multiColumn.toPhotoCarouselContent
import app.feature.contract.StatusListener
import app.feature.contract.SuggestionDialogProvider
import app.feature.contract.ToggleListener
import app.feature.contract.TokenProvider
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.feed12.FinancialsETFFinancialsFragment
import app.feed12.FinancialsStockFragment
import app.feed12.OtherFinancialsFragment
import app.feed.dao.FeedItem as FeedItemData
import app.feed9.FeedSingleDao
import app.article.preview.toSecurityInfo
import app.invest.summary.toPrice
import app.menu.ArticleMenu
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.HideAction
import app.schema.QuestionStatus
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleCoverView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleDescView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleInvestCoverView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import com.meltatra.longtunman.view.media.FeedMultiColumnVideoView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subclasses supply title and sponsorId. title is also returned as targetId and passed into every
 * view data built here. sponsorId is matched by onStatusChanged and copied into the sponsor
 * fields. sponsorCta stays null unless a subclass overrides it.
 */
abstract class FeedArticleItem(
    private val articleManager: ArticleCommentRepository,
    private val articleFragment: ArticleFragment
) : FeedItemSection(), TokenProvider,
    SuggestionDialogProvider, ToggleListener, StatusListener {

    //region Private properties
    private var article: ArticleFeedInfo? = null
    /**
     * Changed only by onStatusChanged for a matching sponsorId, and copied into view data at build
     * time, so a change shows only after items are rebuilt.
     */
    private var sponsorChecked = false
    //endregion

    //region Open properties
    open val sponsorCta: FeedCoverSponsorCTAView.CoverData? = null
    //endregion

    //region Abstract fields
    abstract val title: String
    abstract val sponsorId: String?
    //endregion

    private var hidden: Boolean

    /**
     * article is declared above with null, so during construction the first branch always yields
     * null and hideAction comes from the creator account of articleFragment's model. hidden
     * becomes true only for HideAction.hide; any other value leaves it false.
     */
    init {
        // Without loaded feed info the creator of the article itself decides the hidden state
        val hideAction = article?.creator?.accountFragment?.let { it.toAccountModel() }?.hideAction
            ?: articleFragment.getArticleModel().creator.accountFragment.toAccountModel().hideAction
        hidden = (hideAction == HideAction.hide)
    }

    //region Private functions
    private fun buildArticleItem(): FeedItemData {
        val owner = articleFragment.articleContentFragment
        val creator = owner.creator.accountFragment.toAccountModel()
        // When a question is present, it supplies the cover title, suppresses the cover photo
        // below and, with status removed, marks the cover as deleted.
        val question = owner.articleCoverAndBlocksFragment.question?.questionShortFragment

        // Falls back from the question title to the author label and then to an empty string, so
        // contentTitle is never null.
        val contentTitle = question?.title
            ?: articleFragment.getAuthorLabel()
            ?: ""

        // Unlike contentTitle, subTitle starts from the article's own title; it goes into the
        // author description row, not the cover.
        val subTitle = owner.articleCoverAndBlocksFragment.title
            ?: articleFragment.getAuthorLabel()
            ?: ""

        //region Common parameters
        val authorInfo = FeedMultiColumnArticleDescView.ArticleData(
            owner.id,
            creator.id,
            creator.pageOfficialAccount,
            creator.verifiedTime,
            sponsorId,
            subTitle,
            creator.photoProfileS,
            creator.name ?: "",
            articleFragment.reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()?.id,
            articleFragment.reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()?.type,
            articleFragment.getArticleOwner(),
            articleFragment.getDurationSeconds(),
            articleFragment.auth?.can_engage ?: false,
            targetId
        )
        // With no attachment, video is null as well and the video card path below is skipped.
        val attachment = getArticleBody(owner).attachment?.articleAttachmentFragment
        val video = attachment?.video?.video?.videoFragment
        //endregion

        //region Create data
        val investSecurity = getArticleBody(owner).invest?.articleInvestShortFragment?.investSecurity
        // A non-null sentiment blocks the video card even when a video exists, and it selects the
        // INVEST view type below.
        val investSentiment = owner.invest?.invest_sentiment
        // Financials are used only to build the invest cover and its previous close price.
        val financialsUpdatedTime = owner.invest?.investFinancialsFragment?.financialsUpdatedTime
        val financials = owner.invest?.investFinancialsFragment?.financials

        // Video card path, for example a video attachment with no sentiment. A video article that
        // has a sentiment falls through to the generic card with the INVEST type.
        if (video != null && investSentiment == null) {
            // A missing src becomes an empty string and a missing duration becomes 0L; the
            // duration is converted to Long before it is passed on.
            val videoData = FeedMultiColumnVideoView.FeedVideoData(
                video.src ?: "",
                articleFragment.getArticleId(),
                video.duration?.toLong() ?: 0L,
                targetId)

            // The video cover takes its thumbnail from the attachment's photo carousel and has an
            // empty title. It passes the same removed flag, string resource and the two ratio
            // arguments as the generic cover below.
            val coverData = FeedMultiColumnArticleCoverView.CoverData(
                owner.id,
                FeedMultiColumnArticleView.ArticleData.ArticleViewType.VIDEO,
                toPhotoCarouselContent(attachment)?.photo,
                "",
                question?.status == QuestionStatus.removed,
                R.string.feed__question_deleted,
                1.25,
                0.5625,
                targetId
            )

            // hidden, sponsorChecked and sponsorCta are read at build time, so later toggle or
            // sponsor changes need a rebuild through createItems.
            val data = FeedMultiColumnArticleVideoView.Data(
                itemId,
                articleFragment.getArticleId(),
                FeedMultiColumnArticleView.ArticleData.ArticleViewType.VIDEO,
                creator.id,
                creator.type,
                creator.pageOfficialAccount,
                creator.verifiedTime,
                sponsorId,
                hidden,
                sponsorChecked,
                sponsorCta,
                videoData,
                coverData,
                authorInfo,
                targetId
            )
            // The key joins itemId and the item type with "||", so the video and generic entries
            // of one item get different keys.
            return FeedSingleDao(
                "$itemId||${FeedItemType.MULTI_COLUMN_ARTICLE_VIDEO}",
                FeedItemType.MULTI_COLUMN_ARTICLE_VIDEO,
                data,
                itemId
            )
        }

        // Questions have no cover photo
        val coverPhoto = if (question == null) {
            // Prefer the attachment's carousel. If there is no attachment or it yields no
            // carousel, fall back to the first media block of the article body.
            attachment?.let { toPhotoCarouselContent(it) } ?: getArticleBody(owner).findFirstMediaBlock()
        } else {
            null
        }

        // A sentiment takes precedence over the article type. For read or unknown types,
        // photoCount 3 gives CAROUSEL, while 1 or no cover gives READ.
        val viewType = if (investSentiment != null) {
            FeedMultiColumnArticleView.ArticleData.ArticleViewType.INVEST
        } else {
            // This when has no else branch, so any new ArticleType value needs its own case here
            // before the code compiles.
            when (owner.type) {
                ArticleType.read, ArticleType.UNKNOWN__ -> if ((coverPhoto?.photoCount ?: 0) > 1) {
                    FeedMultiColumnArticleView.ArticleData.ArticleViewType.CAROUSEL
                } else {
                    FeedMultiColumnArticleView.ArticleData.ArticleViewType.READ
                }
                // Reached only when no video was found, because otherwise the video card has
                // already returned; the generic card is then tagged VIDEO.
                ArticleType.video -> FeedMultiColumnArticleView.ArticleData.ArticleViewType.VIDEO
                ArticleType.audio -> FeedMultiColumnArticleView.ArticleData.ArticleViewType.PODCAST
            }
        }

        //region Cover data

        // Build invest cover data
        val investCover = if (investSentiment != null) {
            // An invest article without a security gets no invest cover. It falls back to the
            // photo cover below but keeps the INVEST view type.
            if (investSecurity != null) {
                val security = investSecurity
                // Only stock and ETF financials yield a previous close price; other financials, or
                // none, give null.
                val previousClosePrice = when (val fragment = financials?.financialsFragment) {
                    is FinancialsStockFragment -> fragment.toPrice()
                    is FinancialsETFFinancialsFragment -> fragment.toPrice()
                    is OtherFinancialsFragment, null -> null
                }
                FeedMultiColumnArticleInvestCoverView.Data(
                    security.id,
                    security.symbol,
                    security.toSecurityInfo(),
                    investSentiment,
                    financialsUpdatedTime,
                    previousClosePrice,
                    targetId
                )
            } else {
                null
            }
        } else {
            null
        }
        // The photo cover is used whenever investCover is null, which covers every non-invest
        // article and every invest article without a security.
        val cover = investCover ?: FeedMultiColumnArticleCoverView.CoverData(
            owner.id,
            viewType,
            coverPhoto?.photo,
            contentTitle,
            question?.status == QuestionStatus.removed,
            R.string.feed__question_deleted,
            1.25,
            0.5625,
            targetId
        )
        //endregion

        val data = FeedMultiColumnArticleView.ArticleData(
            itemId,
            articleFragment.getArticleId(),
            viewType,
            creator.id,
            creator.type,
            creator.pageOfficialAccount,
            creator.verifiedTime,
            sponsorId,
            hidden,
            sponsorChecked,
            sponsorCta,
            cover,
            authorInfo,
            targetId
        )

        return FeedSingleDao(
            "$itemId||${FeedItemType.MULTI_COLUMN_ARTICLE}",
            FeedItemType.MULTI_COLUMN_ARTICLE,
            data,
            itemId
        )

        //endregion
    }

    /**
     * Delivers ArticleFeedInfo for this article's id to handleArticle on the main thread. Errors
     * are dropped, so the last known article stays in place.
     */
    private fun subscribeArticle(): Disposable = articleManager
        .clearArticleComments(articleFragment.getArticleModel().id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { handleArticle(it) },
            { ignoreError(it) }
        )

    /**
     * The first value is only stored, since there is no earlier status to compare with. Any later
     * value whose status differs from the stored one triggers onError for this item.
     */
    private fun handleArticle(article: ArticleFeedInfo) {
        // Notify the listener when the article status changes
        val current = this.article?.status
        this.article = article
        if (current != null && current != article.status) {
            listener?.onError(itemId)
        }
    }

    private fun ignoreError(error: Throwable) {
        // Ignore error
    }
    //endregion

    //region TokenProvider
    override fun getToken() = articleFragment.getArticleModel().id
    //endregion

    //region SuggestionListener
    override fun createSuggestionDialog(id: String): SuggestionDialogLauncher.AccountSummary? {
        // Null until the subscription has delivered an article.
        return article?.buildSuggestionData(articleFragment.getArticleModel())
    }
    //endregion

    override fun createRequest(
        id: String,
        share: Boolean,
        copy: Boolean,
        report: Boolean
    ): ArticleMenu.ArticleMenuData? {
        // Built from the loaded article, so it is null before the first emission; share, copy and
        // report select the menu options.
        return article?.buildScreenData(
            itemId,
            targetId,
            false,
            sponsorId,
            articleFragment,
            ArticleMenu.ArticleMenuData.Screen(share, copy, report),
            null
        )
    }

    //region ToggleListener
    override fun onToggle(hidden: Boolean) {
        // Only stores the flag; it reaches the view on the next buildArticleItem.
        this.hidden = hidden
    }
    //endregion

    //region StatusListener
    override fun getStatus(): String? = sponsorId

    /**
     * Events for other sponsors are ignored.
     */
    override fun onStatusChanged(status: Boolean, sponsorId: String) {
        // Set sponsor status
        if (sponsorId == this.sponsorId) this.sponsorChecked = status
    }
    //endregion

    //region Override methods
    final override val targetId: String
        get() = title

    /**
     * Once an article has loaded, its status decides instead of the body's. An item can therefore
     * disappear on the next call after the status leaves published.
     */
    override fun createItems(): List<FeedItemData> {
        val status = article?.status ?: getArticleBody(articleFragment.getArticleModel()).status
        return if (status == ArticleStatus.published) {
            listOf(
                buildArticleItem()
            )
        } else {
            emptyList()
        }
    }

    /**
     * The returned Disposable belongs to the caller; this class keeps no reference to it.
     */
    override fun loadSubItems(): List<Disposable> {
        return listOf(
            subscribeArticle()
        )
    }
    //endregion
}
