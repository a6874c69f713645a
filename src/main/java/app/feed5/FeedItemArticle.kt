/*
 * Builds the feed rows for one published audio article and keeps them in step with events from
 * elsewhere. Subclasses supply the section id, the article source and, optionally, a sponsor id
 * and call-to-action. loadSubItems starts a subscription that caches the latest article.
 * createItems reads that cache, falling back to the source, and picks a hidden-account row, a
 * hidden-sponsor row, or the author, audio, optional monetized and engagement rows. The loading,
 * status, toggle and ad-attach callbacks only change shared flags and stored ad data, so their
 * effect shows the next time createItems runs.
 */
package app.feed5

import android.net.Uri
import app.account4.toAccountModel
import app.article.preview.ArticleFeedStats
import app.article.preview.buildCoverCtaAgain
import app.article.preview.buildScreenData
import app.article.preview.buildSuggestionData
import app.article.preview.createAuthorViewModel
import app.article.preview.getArticleBody
import app.feature.contract.AdAttachListener
import app.feature.contract.ToggleListener
import app.feature.contract.LoadingListener
import app.feature.contract.StatusListener
import app.feature.contract.SuggestionDialogProvider
import app.feature.contract.TokenProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedAudioView
import app.feed.view.HiddenUserView
import app.feed.view.SponsorBannerView
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.feed12.SponsorPurchaseFeedCtaFragment
import app.menu.ArticleMenu
import app.schema.ArticleStatus
import app.schema.HideAction
import app.schema.SponsorItemUnit
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class FeedItemArticle(
    private val articleManager: ArticleCommentRepository
) : FeedItemSection(), TokenProvider, SuggestionDialogProvider, ToggleListener, LoadingListener, StatusListener, AdAttachListener {

    /**
     * Latest article from the subscription, or null until the first emission. While it is null,
     * the menu and suggestion builders return null and createItems reads the status from
     * getFeedSource instead.
     */
    private var article: ArticleFeedInfo? = null
    /**
     * Ad data stored by onAdAttached when its monetized section id matches this item.
     * onStatusChanged clears it when the matching sponsor's status changes, and buildMonetizedItem
     * then falls back to the loading placeholder.
     */
    private var sponsorViewData: FeedAdViewData? = null
    /**
     * Gate for the monetized row: createItems adds that row only while this is true.
     * setLoading(false) sets it, and later setLoading calls return early, but onStatusChanged can
     * still set it to the negation of a sponsor status.
     */
    private var dismissed = false
    /**
     * Remembers a setLoading(true) call so that the next onVisibilityChanged(true) completes it as
     * setLoading(false).
     */
    private var pendingDismiss = false
    /**
     * Cached answer of isArticleHidden, where null means not yet computed; onToggle overwrites it
     * directly.
     */
    private var hideState: Boolean? = null
    /**
     * These three constants back isGrouped, hasSeparator and isHighlighted below, so every
     * subclass row is grouped, has a separator and is not highlighted.
     */
    private val visibleFlag: Boolean = true
    private val enabled = true
    private val flagged = false

    abstract fun getSectionId(): String

    /**
     * Final, so every subclass reports its section id as the target id that the row builders pass
     * along.
     */
    final override val targetId: String get() = getSectionId()

    abstract fun getFeedSource(): ArticleFragment

    /** The sponsor of a sponsored article's row; null for the plain article sections, which override nothing here. */
    open fun getSponsorId(): String? = null

    /**
     * Returned by getCta unless a subclass overrides it. When getCta is non-null, the audio row
     * gets a cover call-to-action built with targetId.
     */
    private var coverCta: SponsorPurchaseFeedCtaFragment? = null

    open fun getCta(): SponsorPurchaseFeedCtaFragment? = coverCta

    // Keeps the cached article in sync and refreshes the item when its status changes.
    private fun subscribeArticle(): Disposable {
        // The id comes from the feed source model, so the stream follows the same article this row
        // was built from. observeOn moves emissions to the main thread, where updateArticle
        // changes the cache and calls the listener.
        return articleManager.clearArticleComments(ArticleFeedStats.getArticleModel(getFeedSource()).id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateArticle, ::ignoreError)
    }

    /**
     * Only a change from a known status notifies the listener. The first emission just fills the
     * cache because prevStatus is null. A repeat of the same status does nothing, while a
     * different status calls onError(itemId).
     */
    private fun updateArticle(newArticle: ArticleFeedInfo) {
        val prevStatus = article?.status
        article = newArticle
        if (prevStatus != null && prevStatus != newArticle.status) {
            listener?.onError(itemId)
        }
    }

    /**
     * Because this handler is passed, subscription errors are consumed here instead of reaching
     * RxJava's global error handler, and the cached article stays as it was.
     */
    private fun ignoreError(error: Throwable) {
        // ignore
    }

    /**
     * Returns null until the subscription has delivered an article; the id argument plays no part
     * in the result.
     */
    override fun createSuggestionDialog(id: String): SuggestionDialogLauncher.AccountSummary? {
        return article?.let { it.buildSuggestionData(ArticleFeedStats.getArticleModel(getFeedSource())) }
    }

    /**
     * Like createSuggestionDialog, this is null until an article is cached. The three flags become
     * the menu Screen, and the row's item, target and sponsor ids plus the feed source are passed
     * through.
     */
    override fun createRequest(id: String, hideAccount: Boolean, unfollow: Boolean, pinUnpin: Boolean): ArticleMenu.ArticleMenuData? {
        return article?.let {
            it.buildScreenData(
                itemId,
                targetId,
                false,
                getSponsorId(),
                getFeedSource(),
                ArticleMenu.ArticleMenuData.Screen(hideAccount, unfollow, pinUnpin),
                null
            )
        }
    }

    /**
     * Prefers the creator on the cached article and falls back to the source model's creator. The
     * result is true only for HideAction.hide. It is cached, so later creator changes have no
     * effect until onToggle sets a new value.
     */
    private fun isArticleHidden(): Boolean? {
        if (hideState == null) {
            val hideAction = article?.creator?.accountFragment?.let { it.toAccountModel() }?.hideAction
                ?: (ArticleFeedStats.getArticleModel(getFeedSource()).creator.accountFragment).toAccountModel().hideAction
            hideState = hideAction == HideAction.hide
        }
        return hideState
    }

    /**
     * Replaces the whole article with one placeholder row that carries the creator's account id,
     * type and name (empty when the name is null) and the section id.
     */
    private fun buildAccountHiddenItem(): FeedItem {
        val articleModel = ArticleFeedStats.getArticleModel(getFeedSource())
        return FeedSingleDao(
            itemId + "||ACCOUNT_HIDDEN",
            FeedItemType.ACCOUNT_HIDDEN,
            HiddenUserView.HiddenUserData(
                itemId,
                articleModel.creator.accountFragment.toAccountModel().id,
                articleModel.creator.accountFragment.toAccountModel().type,
                articleModel.creator.accountFragment.toAccountModel().name ?: "",
                getSectionId()
            ),
            itemId
        )
    }

    /**
     * Once dismissed, further calls are ignored. setLoading(true) only records a pending request,
     * while setLoading(false) marks the item dismissed and calls onError(itemId). For example,
     * setLoading(true) followed by onVisibilityChanged(true) ends in setLoading(false), so
     * dismissed becomes true and the listener is called once.
     */
    override fun setLoading(loading: Boolean) {
        if (dismissed) return
        pendingDismiss = loading
        if (!loading) {
            dismissed = true
            listener?.onError(itemId)
        }
    }

    /**
     * Without a pending request, or with visible false, nothing changes.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (pendingDismiss && visible) {
            pendingDismiss = false
            setLoading(false)
        }
    }

    private var sponsorHidden = false
    /**
     * A status for this row's own sponsor shows or hides the sponsor banner on the next
     * createItems. A status for the sponsor of a stored monetized ad instead sets dismissed to its
     * negation and drops that ad. For example, status false with a matching sponsor leaves
     * dismissed true and sponsorViewData null, so the next build shows the loading placeholder.
     */
    override fun onStatusChanged(status: Boolean, sponsorId: String) {
        if (sponsorId == getSponsorId()) {
            sponsorHidden = status
        } else if (sponsorViewData is FeedAdViewData.MonetizedViewData) {
            if ((sponsorViewData as FeedAdViewData.MonetizedViewData).data.sponsorArticle.sponsorId == sponsorId) {
                dismissed = !status
                sponsorViewData = null
            }
        } else if (sponsorViewData is FeedAdViewData.LoadingViewData || sponsorViewData is FeedAdViewData.GoogleViewData) {
            // Do nothing
        } else if (sponsorViewData != null) {
            // Any other non-null view data subtype ends here with an exception; a null
            // sponsorViewData with a non-matching sponsor does nothing.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Replaces the cached hide answer, so the next createItems uses this flag instead of the
     * creator's hideAction.
     */
    override fun onToggle(flag: Boolean) {
        hideState = flag
    }

    /**
     * Returns the article subscription as the only handle; nothing in this class disposes it.
     */
    override fun loadSubItems(): List<Disposable> {
        val queue = mutableListOf<Disposable>()
        queue.add(subscribeArticle())
        return queue
    }

    override val isHighlighted: Boolean get() = flagged

    override val hasSeparator: Boolean get() = enabled

    override val isGrouped: Boolean get() = visibleFlag

    /**
     * Rows are built only for a published article, and any other status gives an empty list. The
     * hidden-account branch applies only without a sponsor and the hidden-sponsor branch only with
     * one. For example, a sponsored row whose creator is hidden still shows the article unless
     * sponsorHidden is set.
     */
    override fun createItems(): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        // Once the subscription has delivered an article, the cached article's status wins over
        // the source model.
        val status = article?.status ?: getArticleBody(ArticleFeedStats.getArticleModel(getFeedSource())).status
        if (status == ArticleStatus.published) {
            if (isArticleHidden() == true && getSponsorId() == null) {
                list.add(buildAccountHiddenItem())
            } else if (sponsorHidden && getSponsorId() != null) {
                list.add(
                    FeedSingleDao(
                        itemId + "||SPONSOR_HIDDEN",
                        FeedItemType.SPONSOR_HIDDEN,
                        SponsorBannerView.Data(
                            itemId,
                            getSponsorId()!!,
                            ArticleFeedStats.getArticleModel(getFeedSource()).id,
                            SponsorBannerView.Data.BannerType.SPONSOR,
                            getSectionId()
                        ),
                        itemId
                    )
                )
            } else {
                // Full layout, in order: author header, audio card, optional monetized ad block,
                // then engagement stats. Each row id is itemId plus its own suffix.
                val articleModel = ArticleFeedStats.getArticleModel(getFeedSource())
                list.add(
                    FeedSingleDao(
                        itemId + "||ARTICLE_AUDIO_SHORT_AUTHOR",
                        FeedItemType.ARTICLE_AUDIO_SHORT_AUTHOR,
                        ArticleFeedStats.getArticleModel(getFeedSource()).createAuthorViewModel(
                            itemId,
                            targetId,
                            ArticleAuthorView.ArticleViewUiData(showSponsorUI = getSponsorId() != null)
                        ),
                        itemId
                    )
                )
                val teaserImages = getArticleBody(articleModel).teaser.photo
                // Durations arrive in seconds and are stored as milliseconds, e.g. a duration of
                // 95 gives 95000. A missing duration or last-played position becomes 0. The
                // thumbnail uses the small size and the teaser image the medium size, and either
                // stays null when absent.
                list.add(
                    FeedSingleDao(
                        itemId + "||AUDIO_SHORT",
                        FeedItemType.AUDIO_SHORT,
                        FeedAudioView.ArticleData(
                            articleModel.id,
                            FeedAudioView.AudioData(
                                getArticleBody(articleModel).attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.id!!,
                                TimeUnit.SECONDS.toMillis(getArticleBody(articleModel).attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.duration?.toLong() ?: 0L),
                                TimeUnit.SECONDS.toMillis(getArticleBody(articleModel).attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.last_played_sec?.toLong() ?: 0L),
                                getArticleBody(articleModel).attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.thumbnail?.let { thumbnail ->
                                    PhotoInfo(
                                        thumbnail.id,
                                        Uri.parse(thumbnail.sizeS.photoFragment.src),
                                        thumbnail.pixelate,
                                        thumbnail.sizeS.photoFragment.width,
                                        thumbnail.sizeS.photoFragment.height
                                    )
                                },
                                articleModel.creator.accountFragment.toAccountModel().name ?: "",
                                getArticleBody(articleModel).attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.src
                            ),
                            getArticleBody(articleModel).teaser.title ?: "",
                            teaserImages?.let { teaser ->
                                PhotoInfo(
                                    teaser.id,
                                    Uri.parse(teaser.sizeM.photoFragment.src),
                                    teaser.pixelate,
                                    teaser.sizeM.photoFragment.width,
                                    teaser.sizeM.photoFragment.height
                                )
                            },
                            getCta()?.let { sponsorCta -> sponsorCta.buildCoverCtaAgain(targetId) },
                            ArticleFeedStats.getPreviewMedia(getFeedSource()),
                            targetId
                        ),
                        itemId
                    )
                )
                // The ad block needs the item dismissed, an attachment on the body and the model's
                // is_monetize_ad flag. sponsorViewData is passed as it is, so before onAdAttached
                // it is null and a placeholder is built.
                val audioPres = getArticleBody(articleModel).attachment != null
                if (dismissed && audioPres && articleModel.is_monetize_ad) {
                    list.add(buildMonetizedItem(sponsorViewData))
                }
                list.add(
                    FeedSingleDao(
                        itemId + "||ARTICLE_AUDIO_SHORT_ENGAGEMENT",
                        FeedItemType.ARTICLE_AUDIO_SHORT_ENGAGEMENT,
                        ArticleFeedStats.buildEngagementStat(
                            getFeedSource(),
                            itemId,
                            targetId
                        ),
                        itemId
                    )
                )
            }
        }
        return list
    }

    /**
     * With no attached ad, builds a loading placeholder whose source includes
     * "MEDIA_MONETIZED_SECTION_ID||" plus itemId. That is the same string onAdAttached matches
     * against an attached ad's monetizedSectionId, so the matching ad is stored and used on the
     * next build. Both cases share one row id.
     */
    private fun buildMonetizedItem(adData: FeedAdViewData?): FeedItem {
        val articleModel = ArticleFeedStats.getArticleModel(getFeedSource())
        return if (adData != null) {
            return FeedSingleDao(itemId + "||ARTICLE_BLOCK_MONETIZED_ARTICLE", FeedItemType.ARTICLE_BLOCK_MONETIZED_ARTICLE, adData, itemId)
        } else {
            return FeedSingleDao(
                itemId + "||ARTICLE_BLOCK_MONETIZED_ARTICLE",
                FeedItemType.ARTICLE_BLOCK_MONETIZED_ARTICLE,
                FeedAdViewData.LoadingViewData(
                    FeedAdViewData.AdSource.ArticleSource(
                        itemId,
                        "MEDIA_MONETIZED_SECTION_ID||" + itemId,
                        articleModel.id,
                        SponsorItemUnit.play_attach
                    ),
                    viewUIData = FeedAdViewData.ViewUIData(
                        marginStart = R.dimen.default_spacing_6,
                        marginEnd = R.dimen.default_spacing_6,
                        marginTop = R.dimen.feed_item_margin_between_block,
                        marginBottom = R.dimen.feed_item_margin_between_block
                    )
                ),
                itemId
            )
        }
    }

    /**
     * Ads for other items are ignored, and a match is only stored; it shows when createItems next
     * runs.
     */
    override fun onAdAttached(viewData: FeedAdViewData) {
        if (viewData.source.monetizedSectionId == "MEDIA_MONETIZED_SECTION_ID||" + itemId) {
            sponsorViewData = viewData
        }
    }

    /**
     * The token is the source's article content id, not the section id.
     */
    override fun getToken(): String = getFeedSource().articleContentFragment.id
}
