/*
 * Shows one investment-security discussion as a feed card with the author's photo, name, verified
 * badge and sentiment, an optional stock price snapshot, and the content with a more-discussions
 * link. The host supplies a Data instance through updateData and receives clicks through
 * DiscussionListener. Data is mutable in four fields: clicking an unacknowledged card stamps it
 * with the current time and rebinds it, and DiscussionLoader overwrites the author photo, name and
 * content from a live GraphQL query before calling back. The view and the loader share the same
 * Data object, so a change made by either one shows on the next bind.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.account4.toAccountModel
import app.binding.InvestSecurityDiscussionBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import dao.DaoDataHolder
import format.abbreviateAmount
import format.formatCount
import graphqlclient.queryFlow
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import app.graphql3.ArticleInvestWatcherQuery
import app.schema.InvestSecurityArticleSentiment
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import timeformat.formatDate
import timeformat.formatRelativeDayWithTime
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * The card is both a DaoDataHolder, which holds the data, listener and daoId, and a DataView,
 * whose brareNix watcher is told about window visibility changes.
 */
class FeedInvestSecurityDiscussionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedInvestSecurityDiscussionView.Data, FeedInvestSecurityDiscussionView.DiscussionListener>,
    DataView {

    override var data: Data? = null
    override var listener: DiscussionListener? = null
    /**
     * Empty until a bind supplies an id. onNewDiscussionClick rebinds with this value.
     */
    override var daoId: String = ""
    /**
     * Each view creates its own loader, so subscriptions are not shared between cards.
     */
    override var brareNix: DataWatcher? = DiscussionLoader()

    /**
     * The click lambdas read this property each time they run, so assigning a new ViewTag after
     * construction still changes the debounce keys.
     */
    var viewTag: ViewTag = ViewTag()

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout. This property is declared before init, so it exists by the time
     * bindClickListeners runs.
     */
    private val binding = InvestSecurityDiscussionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    /**
     * Does nothing while data is null. The stat is recorded before the listener is called.
     */
    private fun onProfileClick() {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)

            listener?.onProfileClicked(
                it.accountId,
                it.accountType,
            )
        }
    }

    /**
     * acknowledgedTime is read before the update, so the listener gets the earlier value. On the
     * first click of a new discussion that value is null, and on later clicks it is the time
     * stamped by the first one.
     */
    private fun onNewDiscussionClick() {
        data?.let {
            val acknowledgedTime = it.acknowledgedTime
            // An unacknowledged new discussion is marked as seen and the view is rebound
            if (acknowledgedTime == null && it.investFollowSecurityId != null) {
                it.updateAccountDetails(acknowledgedTime = Calendar.getInstance())
                bindData(
                    id = daoId,
                    data = it,
                )
            }
            // This uses the same ACTION_PROFILE stat type as the profile click.
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onNewDiscussion(
                it.investSecurityId,
                it.investFollowSecurityId,
                acknowledgedTime,
            )
        }
    }

    /**
     * The card body and the New button share one handler and one debounce key. The photo and the
     * account block share the other.
     */
    private fun bindClickListeners() {
        with(binding) {
            container.setDebouncedClickListener(
                { viewTag.investProfile },
                { onNewDiscussionClick() },
            )
            btnNew.setDebouncedClickListener(
                { viewTag.investProfile },
                { onNewDiscussionClick() },
            )
            vProfilePhoto.setDebouncedClickListener(
                { viewTag.accountProfile },
                { onProfileClick() },
            )
            vAccount.setDebouncedClickListener(
                { viewTag.accountProfile },
                { onProfileClick() },
            )
        }
    }

    fun setDisplayAuthor(isDisplay: Boolean) {
        with(binding) {
            vAuthor.isVisible = isDisplay
        }
    }

    /**
     * updateData sets vStockInfo visibility from stockInfoData on every bind, so a value set here
     * lasts only until the next bind. vAuthor is not touched by updateData, so setDisplayAuthor's
     * value stays.
     */
    fun setDisplayStockInfo(isDisplay: Boolean) {
        with(binding) {
            vStockInfo.isVisible = isDisplay
        }
    }

    fun setMaxDiscussionLine(line: Int) {
        with(binding) {
            tvContent.maxLines = line
        }
    }

    fun setMinDiscussionLine(line: Int) {
        with(binding) {
            tvContent.minLines = line
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The view and the raw window visibility are passed on each time it changes. Nothing else
        // happens here.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Every optional part is set both visible and hidden in its own branch, so a reused view keeps
     * no state from an earlier article. The id is passed only to the financial-institution badge.
     */
    override fun updateData(id: String, data: Data) {
        data.let { article ->
            with(binding) {
                vProfilePhoto.showAccount(
                    article.accountPhoto,
                    article.accountName,
                    article.accountId)

                ivFinancialInstitution.bindData(id, OfficialAccountShortView.Data(article.pageOfficialAccount))
                tvDisplayName.text = article.accountName

                vVerified.isVisible = article.accountVerifiedTime != null

                // A null sentiment hides the label. UNKNOWN__ keeps the label visible with empty
                // text.
                article.investSecurityArticle?.let { sentiment ->
                    tvSentiment.isVisible = true
                    tvSentiment.text = when (sentiment) {
                        InvestSecurityArticleSentiment.bullish -> {
                            context.getString(R.string.invest__sentiment_bullish)
                        }
                        InvestSecurityArticleSentiment.bearish -> {
                            context.getString(R.string.invest__sentiment_bearish)
                        }
                        InvestSecurityArticleSentiment.UNKNOWN__ -> ""
                    }
                } ?: run {
                    tvSentiment.isVisible = false
                }

                article.publishedTime?.let {
                    tvPublishedTime.isVisible = true
                    tvPublishedTime.text = it.formatRelativeDayWithTime(context)
                } ?: run {
                    tvPublishedTime.isVisible = false
                }

                // This uses the same test as onNewDiscussionClick. An unacknowledged followed
                // discussion is highlighted with a selected background and a blue stroke.
                // Otherwise the stroke uses the background color.
                if (article.acknowledgedTime == null && article.investFollowSecurityId != null) {
                    btnNew.isVisible = true
                    container.setCardBackgroundColor(ContextCompat.getColor(context, R.color.containerSelected))
                    container.setStrokeColor(ContextCompat.getColor(context, R.color.containerBlue))
                } else {
                    btnNew.isVisible = false
                    container.setCardBackgroundColor(ContextCompat.getColor(context, R.color.containerPrimary))
                    container.setStrokeColor(ContextCompat.getColor(context, R.color.containerPrimary))
                }

                article.stockInfoData?.let { stockInfoData ->
                    vStockInfo.isVisible = true

                    // Only bearish gets the bearish color. Bullish and UNKNOWN__ both use the
                    // bullish color.
                    val colorResource = when (stockInfoData.investSentiment) {
                        InvestSecurityArticleSentiment.bearish -> R.color.bearish
                        else -> R.color.bullish
                    }
                    tvInvestSecurityClosePrice.setTextColor(ContextCompat.getColor(context, colorResource))

                    stockInfoData.previousClosePrice?.let { previousClosePrice ->
                        tvInvestSecurityFinancialsUpdatedTime.isVisible = true
                        // UNKNOWN__ falls back to the bullish snapshot text. The close price is
                        // abbreviated before it is put into the string.
                        tvInvestSecurityClosePrice.text = when (stockInfoData.investSentiment) {
                            InvestSecurityArticleSentiment.bullish -> {
                                context.getString(
                                    R.string.invest__sentiment_bullish_snapshot,
                                    abbreviateAmount(previousClosePrice.previousClose))
                            }
                            InvestSecurityArticleSentiment.bearish -> {
                                context.getString(
                                    R.string.invest__sentiment_bearish_snapshot,
                                    abbreviateAmount(previousClosePrice.previousClose))
                            }
                            InvestSecurityArticleSentiment.UNKNOWN__ -> {
                                context.getString(
                                    R.string.invest__sentiment_bullish_snapshot,
                                    abbreviateAmount(previousClosePrice.previousClose))
                            }
                        }
                        tvInvestSecurityFinancialsUpdatedTime.text = context.getString(R.string.invest__financial_updated_time,
                            previousClosePrice.financialsUpdatedTime.formatDate())
                    } ?: run {
                        tvInvestSecurityClosePrice.text = when (stockInfoData.investSentiment) {
                            InvestSecurityArticleSentiment.bearish -> {
                                context.getString(R.string.invest__sentiment_bearish)
                            }
                            else -> {
                                context.getString(R.string.invest__sentiment_bullish)
                            }
                        }
                        tvInvestSecurityFinancialsUpdatedTime.isVisible = false
                    }
                } ?: run {
                    vStockInfo.isVisible = false
                }

                // A count of 1 uses the singular string. A count of 12 uses the plural string with
                // formatCount(12). A count of zero or less shows a read-more text with button set
                // to false.
                if (article.discussionCount > 0) {
                    if (article.discussionCount == 1) {
                        tvContent.setText(
                            text = article.content,
                            moreText = context.getString(
                                R.string.all__more_discussion_one,
                                article.discussionCount.formatCount()
                            ),
                            button = true,
                        )
                    } else {
                        tvContent.setText(
                            text = article.content,
                            moreText = context.getString(
                                R.string.all__more_discussion,
                                article.discussionCount.formatCount()
                            ),
                            button = true,
                        )
                    }
                } else {
                    tvContent.setText(
                        text = article.content,
                        moreText = context.getString(R.string.all__read_more),
                        button = false,
                    )
                }
            }
        }
    }

    /**
     * The view holds nothing that needs releasing when it is recycled.
     */
    override fun onViewRecycled() {}

    /**
     * The host implements this to handle profile navigation and the opening of a discussion.
     * acknowledgedTime is the value from before the click.
     */
    interface DiscussionListener {
        fun onProfileClicked(accountId: String, type: AuthorType)
        fun onNewDiscussion(
            investSecurityId: String,
            investFollowSecurityId: String?,
            acknowledgedTime: Calendar?
        )
    }

    /**
     * Keeps a card's author details and teaser in sync with the article query while a subscription
     * is active.
     */
    class DiscussionLoader : DataWatcher() {
        // True when the new data is not an article or refers to a different article
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newArticle = newData as? Data
            return newArticle == null || newArticle.articleId != (oldData as? Data)?.articleId
        }

        /**
         * This returns null when viewData is not a Data. Results are observed on the main thread,
         * so updateCallback runs there. Errors go to an empty handler and leave the data
         * unchanged.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? =
            (viewData as? Data)?.let {
                val query = ArticleInvestWatcherQuery(
                    it.articleId,
                    ApplicationHolder.application.photoSizeUtil.badgeSize,
                    ApplicationHolder.application.photoSizeUtil.posterSize,
                )
                ApplicationHolder.application.bditApolloClient.observeQuery(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val articleInvestFragment = (response.data as? ArticleInvestWatcherQuery.Data)?.article?.articleInvestFragment
                        articleInvestFragment?.let { articleInvestFragment ->
                            articleInvestFragment.creator.accountFragment.toAccountModel().apply {
                                // Only the author's photo and name and the teaser are taken from
                                // the server result. The acknowledged time is the device's own (set
                                // on click), so it is kept. Follow id, count and stat target stay
                                // as the current data has them.
                                it.updateAccountDetails(
                                    accountPhoto = photoProfileS,
                                    accountName = name.orEmpty(),
                                    content = articleInvestFragment.teaser.title.orEmpty(),
                                    acknowledgedTime = it.acknowledgedTime,
                                )
                            }
                            // This is called only after the shared Data has been mutated, so a
                            // rebind reads the new values.
                            updateCallback()
                        }
                    }, {})
            }
    }

    /**
     * All fields are fixed except the four private vars, which change only through
     * updateAccountDetails. Those vars are constructor parameters of a data class, so equals and
     * hashCode change when they are updated.
     */
    data class Data(
        val articleId: String,
        val publishedTime: Calendar?,
        val accountId: String,
        val accountType: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val investSecurityId: String,
        val investSecurityArticle: InvestSecurityArticleSentiment?,
        val discussionCount: Int,
        val investFollowSecurityId: String?,
        val stockInfoData: StockInfoData?,
        private var _accountPhoto: PhotoInfo?,
        private var _accountName: String,
        private var _content: String,
        private var _acknowledgedTime: Calendar?,
        override val statTarget: String,
    ) : ViewData {

        val accountPhoto: PhotoInfo? get() = _accountPhoto
        val accountName: String get() = _accountName
        val content: String get() = _content
        val acknowledgedTime: Calendar? get() = _acknowledgedTime

        /**
         * Photo, name and content default to their current values. acknowledgedTime has no
         * default, so every caller must pass it, and passing the current value keeps it unchanged.
         */
        fun updateAccountDetails(
            accountPhoto: PhotoInfo? = _accountPhoto,
            accountName: String = this._accountName,
            content: String = this._content,
            acknowledgedTime: Calendar?,
        ) {
            _accountPhoto = accountPhoto
            _accountName = accountName
            _content = content
            _acknowledgedTime = acknowledgedTime
        }

        /**
         * previousClosePrice is optional. When it is null, the card shows only the sentiment word
         * instead of a price snapshot.
         */
        data class StockInfoData(
            val investSentiment: InvestSecurityArticleSentiment,
            val previousClosePrice: PreviousClosePrice?,
        )
    }

    /**
     * These are the default debounce keys for the two click groups. A host can replace them to use
     * its own keys.
     */
    data class ViewTag(
        val accountProfile: String = "default_FeedInvestSecurityDiscussionView:accountProfile",
        val investProfile: String = "default_FeedInvestSecurityDiscussionView:investProfile",
    )
}
