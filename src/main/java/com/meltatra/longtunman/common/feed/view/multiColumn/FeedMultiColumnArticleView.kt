/*
 * Renders one article as a card in a multi-column feed: a cover (either the invest cover or the
 * regular cover), an optional sponsor call-to-action, a description panel, and a blur overlay with
 * a message when the author or sponsor is hidden. Data enters through bindArticle, which binds the
 * cover, the CTA and the description, and then sets the blur state. ArticleDataLoader, installed
 * as the view's watcher, is handed the view on every window visibility change. It queries the
 * article over GraphQL, rebuilds the cover and description data, writes them into the same
 * ArticleData through updateViewData, and then fires the update callback. Taps and long presses
 * reach the ArticleListener only while the card is not hidden; the unhide button reports the
 * author or the sponsor instead.
 */
package com.meltatra.longtunman.common.feed.view.multiColumn

import app.account4.toAccountModel
import app.account4.toAccountShort
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FeedMultiColumnArticleBinding
import eightbitlab.com.blurview.RenderScriptBlur as LegacyBlurAlgorithm
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView.ArticleData.ArticleViewType
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import dao.DaoDataHolder
import eightbitlab.com.blurview.RenderEffectBlur
import app.graphql3.ArticleMultiColumnWatcherQuery
import io.reactivex.rxjava3.disposables.Disposable
import app.injection2.application
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import app.coroutine.context.y0_2 as y0
import graphqlclient.query
import com.meltatra.longtunman.common.feed.view.multiColumn.toPhotoCarouselContent
import com.meltatra.longtunman.common.feed.view.multiColumn.findFirstMediaBlock
import app.schema.ArticleType
import app.schema.PageOfficialAccountTypeEnum
import app.schema.QuestionStatus
import app.stat.StatViews
import app.stat3.StatTargetProvider
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * Acts as a LinearLayout, a stat target, a DAO data holder and a watched data view at once; the
 * card's content is the inflated binding attached directly to this layout.
 */
class FeedMultiColumnArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    StatTargetProvider,
    DaoDataHolder<FeedMultiColumnArticleView.ArticleData, FeedMultiColumnArticleView.ArticleListener>,
    DataView {

    /**
     * Each card instance creates its own loader, so subscriptions are never shared between cards.
     */
    override var brareNix: DataWatcher? = ArticleDataLoader()
    /**
     * Starts empty until the holder assigns it; it is the id passed to onArticleOpened and
     * onArticleLongPressed.
     */
    override var daoId: String = ""

    override var data: ArticleData? = null
    override var listener: ArticleListener? = null

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this card,
     * so no separate addView call is needed.
     */
    private val binding = FeedMultiColumnArticleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The read tag stays here for the card's own click, while the reaction tags are copied into a
     * fresh description ViewTag. Assigning a new ViewTag is therefore the only way the description
     * panel picks up changed reaction tags.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            val viewTag = FeedMultiColumnArticleDescView.ViewTag(
                value.reactGotIdea,
                value.reactLike,
                value.reactLove,
                value.reactHaha,
                value.reactWow,
                value.reactSad,
            )
            binding.descView.viewTag = viewTag
        }

    /**
     * The listeners registered here read data and listener only when an event fires, so they work
     * even though both are still null at construction time.
     */
    init {
        binding.vSponsorCTA.setFeedType(FeedCoverSponsorCTAView.FeedType.MULTIPLE_COLUMN)
        setupBlurView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        setOnLongClickListener {
            // On a hidden card the long press is still consumed but reports nothing.
            data?.also {
                if (!it.isAccountHidden && !it.isSponsorHidden) {
                    listener?.onArticleLongPressed(daoId, "")
                }
            }

            // Returning true consumes the long press, so the click listener does not fire when
            // the finger lifts.
            true
        }

        // The tag lambda is evaluated at click time, so a viewTag assigned later still applies to
        // this listener.
        setDebouncedClickListener({ viewTag.read }) {
            handleArticleClick()
        }

        // When the account is hidden the author is reported; otherwise the sponsor is reported,
        // and sponsorId must then be non-null because the !! throws on null.
        binding.btnUnhide.setDebouncedClickListener({ null }) {
            data?.apply {
                if (isAccountHidden) {
                    listener?.onAuthorClicked(feedId, authorId, authorType)
                } else {
                    listener?.onSponsorClicked(feedId, sponsorId!!)
                }
            }
        }
    }

    /**
     * Order on a visible card: record the stat for statTarget, log an extra analytics event for
     * INVEST articles only, then notify the listener with daoId and articleId.
     */
    private fun handleArticleClick() {
        data?.apply {
            if (!isAccountHidden && !isSponsorHidden) {
                StatViews.recordStat(this@FeedMultiColumnArticleView,
                    statTarget, StatActionDto.ActionType.ACTION_OTHERS
                )

                if (articleViewType == ArticleViewType.INVEST) {
                    application.externalAnalytics.logEvent("abt_open_reading", null)
                }

                listener?.onArticleOpened(daoId, articleId)
            }
        }
    }

    /**
     * Exactly one of the two cover views is visible after this call. The when is exhaustive over
     * ArticleViewType, so a new enum value forces a new branch here.
     */
    private fun bindCover(feedId: String, data: ArticleData) {
        when (data.articleViewType) {
            ArticleViewType.INVEST -> {
                binding.vInvestCover.visibility = View.VISIBLE
                binding.vCover.visibility = View.GONE
                binding.vInvestCover.bindData(
                    feedId,
                    data.coverViewData
                )
            }
            ArticleViewType.READ,
            ArticleViewType.VIDEO,
            ArticleViewType.PODCAST,
            ArticleViewType.CAROUSEL -> {
                binding.vInvestCover.visibility = View.GONE
                binding.vCover.visibility = View.VISIBLE
                binding.vCover.bindData(
                    feedId,
                    data.coverViewData
                )
            }
        }
    }

    private fun bindDesc(feedId: String, data: ArticleData) {
        binding.descView.bindData(
            feedId,
            data.descViewData
        )
    }

    /**
     * A null ctaViewData sets the CTA to GONE, so it takes no space, rather than leaving stale
     * sponsor content visible.
     */
    private fun bindSponsorCta(feedId: String, data: ArticleData) {
        val cta = data.ctaViewData

        if (cta != null) {
            binding.vSponsorCTA.visibility = View.VISIBLE
            binding.vSponsorCTA.bindData(
                id = feedId,
                data = cta
            )
        } else {
            binding.vSponsorCTA.visibility = View.GONE
        }
    }

    /**
     * The blur samples this card itself as its root. On API 31 (S) and later it uses
     * RenderEffectBlur; older devices fall back to the RenderScript-based algorithm.
     */
    private fun setupBlurView() {
        val rootView = this

        val windowBackground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            LegacyBlurAlgorithm(context)
        }

        binding.vBlur.setupWith(rootView, windowBackground)
    }

    /**
     * The card counts as hidden if either flag is set, and the blur is both shown and enabled only
     * in that case.
     */
    private fun setBlurView(data: ArticleData) {
        val isHidden = data.isAccountHidden || data.isSponsorHidden

        binding.vBlur.apply {
            visibility = if (isHidden) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setBlurEnabled(isHidden)
        }

        // The account message wins when both flags are true; for example, isAccountHidden true
        // with isSponsorHidden true shows the user-hidden text with the author name. The name
        // comes from descViewData, which the loader may already have replaced.
        binding.hiddenText.text = (if (data.isAccountHidden) {
            context.getString(
                R.string.feed__hide_user_hidden,
                data.descViewData.authorName
            )
        } else {
            context.getString(R.string.sponsor__hidden)
        })
    }

    /**
     * Throws ClassCastException if handed anything other than ArticleData.
     */
    override fun updateData(feedId: String, data: ArticleData) =
        bindArticle(feedId, data as ArticleData)

    /**
     * Forwards to both cover views whether or not they are visible, so a recycled card releases
     * state from either layout.
     */
    override fun onViewRecycled() {
        binding.vCover.onViewRecycled()
        binding.vInvestCover.onViewRecycled()
        binding.descView.onViewRecycled()
    }

    /**
     * Hands this view and the new window visibility to the watcher so it can react when the card
     * is shown or hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * The blur is set last, after the description is bound, so the hidden text reads the same
     * descViewData the panel shows. This method does not assign the data property, which the click
     * handlers read.
     */
    fun bindArticle(feedId: String, data: ArticleData) {
        bindCover(feedId, data)
        bindSponsorCta(feedId, data)
        bindDesc(feedId, data)
        setBlurView(data)
    }

    /**
     * A single ArticleListener reaches the card, the description panel and the CTA, because the
     * interface extends both of their listener types.
     */
    override fun setupViewListener(listener: ArticleListener) {
        super.setupViewListener(listener)
        binding.descView.setupViewListener(listener)
        binding.vSponsorCTA.setupViewListener(listener)
    }

    /**
     * The cover and desc fields are constructor properties, so equals and hashCode include them
     * and change after updateViewData. Don't use an ArticleData as a hash key while it is being watched.
     */
    data class ArticleData(
        val feedId: String,
        val articleId: String,
        val articleViewType: ArticleViewType,
        val authorId: String,
        val authorType: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val sponsorId: String?,
        val isAccountHidden: Boolean,
        val isSponsorHidden: Boolean,
        val ctaViewData: FeedCoverSponsorCTAView.CoverData?,
        private var _coverViewData: ViewData,
        private var _descViewData: FeedMultiColumnArticleDescView.ArticleData,
        override val statTarget: String
    ) : ViewData {

        /**
         * INVEST selects the invest cover and every other value selects the regular cover. The
         * loader produces CAROUSEL when a read article has more than one photo.
         */
        enum class ArticleViewType {
            READ, VIDEO, PODCAST, CAROUSEL, INVEST
        }

        /**
         * Read-only view over the mutable backing field, which is changed only by updateViewData.
         */
        val coverViewData: ViewData
            get() = _coverViewData

        val descViewData: FeedMultiColumnArticleDescView.ArticleData
            get() = _descViewData

        /**
         * Mutates this instance in place, so every holder of the same ArticleData sees the new
         * cover and description. The loader calls it on the main thread.
         */
        fun updateViewData(
            coverViewData: ViewData,
            descViewData: FeedMultiColumnArticleDescView.ArticleData
        ) {
            _coverViewData = coverViewData
            _descViewData = descViewData
        }
    }

    /**
     * One implementation serves the card's own events plus those of the description panel and the
     * sponsor CTA.
     */
    interface ArticleListener : FeedMultiColumnArticleDescView.Listener, FeedCoverSponsorCTAView.ActionListener {
        fun onArticleOpened(daoId: String, articleId: String)
        fun onArticleLongPressed(daoId: String, articleId: String)
        fun onAuthorClicked(feedId: String, authorId: String, authorType: AuthorType)
        fun onSponsorClicked(feedId: String, sponsorId: String)
    }

    /**
     * Watches a single article by id and refreshes its cover and description from the server.
     */
    class ArticleDataLoader : DataWatcher() {

        // True when the new data is not an article or refers to a different article than the old data
        override fun areDataEqual(
            newData: ViewData,
            oldData: ViewData?
        ): Boolean {
            // Example: new and old are both ArticleData with id "a", giving false; old is null or
            // a different id, giving true; new is not ArticleData, giving true.
            return !(newData is ArticleData && newData.articleId == (oldData as? ArticleData)?.articleId)
        }

        /**
         * Non-article data gets no subscription, and null is returned.
         */
        override fun subscribe(
            data: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            val viewData = data as? ArticleData

            if (viewData != null) {
                // Device-specific photo sizes are passed as query variables so the returned images
                // match the card.
                val sizes = application.photoSizeUtil

                // Results are observed on the main thread, so updateViewData and updateCallback
                // run on the UI thread.
                return application.graphqlClient
                    .query(
                        ArticleMultiColumnWatcherQuery(
                            articleId = viewData.articleId,
                            sizeProfilePhotoS = sizes.badgeSize,
                            sizeProfilePhotoM = sizes.posterSize,
                            sizePhotoM = sizes.bannerSize,
                            sizePostTeaserM = sizes.avatarSize,
                            asUser = y0.b(null),
                            asPage = y0.b(null)
                        )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A response without data or article is ignored, and the card keeps its
                        // previous values.
                        val article = (it.data as ArticleMultiColumnWatcherQuery.Data?)?.article?.articleMultiColumnFragment

                        if (article != null) {
                            val articleId = article.id
                            val creator = article.creator.accountFragment.toAccountModel()
                            val question = article.question
                            // The cover title prefers the question title, then the teaser title,
                            // then an empty string. The description title prefers the article's
                            // own title instead.
                            val title = question?.title ?: article.articleBlocksFragment.teaser.title ?: ""
                            val descTitle = article.title ?: article.articleBlocksFragment.teaser.title ?: ""

                            // Question articles have no cover photo
                            val photo = if (question == null) {
                                // Tries the attachment converted to carousel content first; when
                                // there is no attachment, it falls back to the first media block
                                // in the article blocks.
                                article.articleBlocksFragment.attachment?.articleAttachmentFragment
                                    ?.let { attachmentFragment ->
                                        toPhotoCarouselContent(attachmentFragment)
                                    }
                                    ?: article.articleBlocksFragment.findFirstMediaBlock()
                            } else {
                                null
                            }

                            // Example: a read article whose photo has photoCount 3 becomes
                            // CAROUSEL; with no photo, the count defaults to 0 and the result is
                            // READ. Unknown types are treated like read.
                            val articleViewType = when(article.type) {
                                ArticleType.read, ArticleType.UNKNOWN__ -> {
                                    if ((photo?.photoCount ?: 0) > 1) {
                                        ArticleViewType.CAROUSEL
                                    } else {
                                        ArticleViewType.READ
                                    }
                                }
                                ArticleType.video -> ArticleViewType.VIDEO
                                ArticleType.audio -> ArticleViewType.PODCAST
                            }

                            // Invest cover data is kept as it is. Otherwise the existing cover
                            // must be a CoverData: its warning text and ratio limits carry over,
                            // and the photo, title, type and warning flag are rebuilt from the
                            // response.
                            val coverViewData = let {
                                val investData = viewData.coverViewData as? FeedMultiColumnArticleInvestCoverView.Data
                                if (investData != null) {
                                    investData
                                } else {
                                    // The warning flag is set only for a question whose status is
                                    // removed.
                                    val coverViewData = (viewData.coverViewData as? FeedMultiColumnArticleCoverView.CoverData)!!
                                    FeedMultiColumnArticleCoverView.CoverData(
                                        articleId = articleId,
                                        articleViewType = articleViewType,
                                        photo = photo?.photo,
                                        title = title,
                                        isShowWarningText = question?.status == QuestionStatus.removed,
                                        warningText = coverViewData.warningText,
                                        maxRatio = coverViewData.maxRatio,
                                        minRatio = coverViewData.minRatio,
                                        statTarget = viewData.statTarget,
                                    )
                                }
                            }

                            // The ids, official account, verification time and sponsor come from
                            // the existing data; the title, author photo and name, reaction,
                            // reaction count and engage permission come from the response.
                            val descViewData = FeedMultiColumnArticleDescView.ArticleData(
                                articleId = viewData.articleId,
                                authorId = viewData.authorId,
                                pageOfficialAccount = viewData.pageOfficialAccount,
                                accountVerifiedTime = viewData.accountVerifiedTime,
                                sponsorId = viewData.sponsorId,
                                title = descTitle,
                                authorPhoto = creator.photoProfileS,
                                authorName = creator.name ?: "",
                                _reaction = article.reaction?.reactionFragment?.action,
                                _reactionCount = article.reactions.count,
                                _canEngage = article.auth?.can_engage ?: false,
                                reactionIdentityId = article.reaction?.reactionFragment?.creator?.accountShortFragment
                                    ?.toAccountShort()
                                    ?.id,
                                reactionIdentityType = article.reaction?.reactionFragment?.creator?.accountShortFragment
                                    ?.toAccountShort()
                                    ?.type,
                                statTarget = viewData.statTarget,
                            )

                            // The data is replaced before the callback fires, so whatever the
                            // callback re-binds sees the refreshed values.
                            viewData.updateViewData(coverViewData, descViewData)

                            updateCallback()
                        }
                    }, {
                        // errors are ignored
                    })
            } else {
                return null
            }
        }
    }

    /**
     * Defaults used when no tags are supplied; the reaction tags are forwarded to the description
     * view and the read tag labels the card click.
     */
    data class ViewTag(
        val read: String = "default_FeedMultiColumnArticleView:read",
        val reactGotIdea: String = "default_FeedMultiColumnArticleView:react:got_idea",
        val reactLike: String = "default_FeedMultiColumnArticleView:react:like",
        val reactLove: String = "default_FeedMultiColumnArticleView:react:love",
        val reactHaha: String = "default_FeedMultiColumnArticleView:react:haha",
        val reactWow: String = "default_FeedMultiColumnArticleView:react:wow",
        val reactSad: String = "default_FeedMultiColumnArticleView:react:sad",
    )
}
