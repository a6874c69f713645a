/*
 * Renders one sponsor purchase, either a boosted article or a boosted account, and keeps it
 * current. A GraphQL watcher rewrites the shared Data object in place and then asks for a
 * re-render. updateData passes a Data to bindBoostData, which fills the layout from either the
 * article or the account branch, plus the fields both share. The watcher is attached once at
 * construction and receives every window-visibility change. Clicks reach the listener only when
 * data and its businessId exist, and all touches are intercepted unless canAnalyze is true.
 */
package app.boost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.analytics5.ClickTracker
import app.feed12.ArticleInvestShortFragment
import app.graphql3.SponsorPurchaseWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.article.preview.toSentimentBadge
import app.locale.thai.ThailandCurrencies
import app.business.data.ImageSizes
import app.post.PostType
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.SponsorPurchaseSummaryStatus
import app.schema.SponsorSlot
import app.schema.StatPeriod
import app.sponsor.boost3.SolviZa
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.binding.SyteVanPostBoostedBinding
import boost.mapper.buildStatsInfo
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatCurrency
import format.formatNumber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timeformat.formatRelativeDay
import java.util.Calendar

/**
 * List item view showing one boosted post or account with its sponsor statistics.
 */
class BoostItemView : RelativeLayout,
    DaoDataHolder<BoostItemView.Data, BoostItemView.SponsorClickListener>, DataView {

    /**
     * Only the var fields change after creation, and updateFrom overwrites exactly those. The ids,
     * period, solviZa, createdTime and canAnalyze stay as first built. statTarget satisfies
     * ViewData and is passed back into buildStatsInfo on each refresh.
     */
    data class Data(val businessId: String?, val sponsorPurchaseId: String, val canAnalyze: Boolean,
               val period: StatPeriod,
               val solviZa: SolviZa,
               var sponsorTitle: String,
               val createdTime: Calendar?,
               var deliveredAmount: Double,
               var summaryStatus: SponsorPurchaseSummaryStatus,
               var articleData: Article?,
               var accountData: Account?, override val statTarget: String)
        : ViewData {
        /**
         * Copies values into this instance instead of replacing it, so the watcher's subscription
         * and the view's data reference both see the new values through the same object.
         */
        fun updateFrom(data: Data) {
            sponsorTitle = data.sponsorTitle
            deliveredAmount = data.deliveredAmount
            summaryStatus = data.summaryStatus
            articleData = data.articleData
            accountData = data.accountData
        }
    }
    /**
     * Only photoSizeM, name, id, about, slots and followClick are read when binding. followClick
     * drives both the follow count and the cost per follow.
     */
    data class Account(val id: String, val name: String, val about: String?,
                      val photoSizeM: PhotoInfo?,
                      val slots: List<SponsorSlot>?, val impression: Int, val followClick: Int)

    /**
     * impression feeds both the displayed count and the divisor for the per-unit cost. Zero
     * selects the "estimate not available" text.
     */
    data class Article(val type: ArticleType,
                      val status: ArticleStatus,
                      val authorId: String,
                      val authorName: String,
                      val teaserTitle: String,
                      val teaserPhotoM: PhotoInfo?,
                      val impression: Int,
                      val invest: ArticleInvestShortFragment?)

    /**
     * Invoked only from onBoostClick, and only after both data and its businessId are confirmed
     * non-null.
     */
    interface SponsorClickListener {
        /**
         * When clicked on [BoostItemView]
         */
        fun onSponsorClicked(businessId: String, sponsorPurchaseId: String)
    }

    /**
     * Subscribes one sponsor-purchase watcher query per Data, with photo sizes taken from
     * photoSizeUtil, and writes each usable response back into that Data.
     */
    class BoostDataUpdater constructor(private val photoSizeUtil: ImageSizes)
        : DataWatcher() {

        /**
         * Returns true when newData is not a Data, or when its businessId differs from the old one
         * (a null old value counts as differing). It returns false only for two Data values with
         * the same businessId, for example "b1" and "b1".
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newArticle = newData as? Data
            val oldArticle = oldData as? Data
            return newArticle == null || newArticle.businessId != oldArticle?.businessId
        }

        /**
         * Returns null for anything that is not a Data. Otherwise it returns the live Disposable
         * for the query, which the caller must dispose to stop updates.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit)
                : Disposable? {

            (viewData as? Data)?.let { statsInfo ->
                val query = SponsorPurchaseWatcherQuery(statsInfo.sponsorPurchaseId, statsInfo.period,
                        sizeProfilePhotoS = photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = photoSizeUtil.posterSize,
                        sizeProfileCoverS = photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = photoSizeUtil.coverSize,
                        sizePostTeaserM = photoSizeUtil.avatarSize,
                        sizePhotoM = photoSizeUtil.carouselSize)

                // Responses are switched to the main thread, so updateCallback may touch views
                // directly.
                return GraphqlClient.observeQuery(ApplicationHolder.application.apolloClient(), query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { response ->
                                loadBoostData(statsInfo, updateCallback, response) },
                            Consumer { error -> ignoreError(error) })
            }

            return null
        }

        /**
         * A response without sponsorPurchaseFullFragment is dropped without calling back.
         * Otherwise a fresh Data is built and merged into the existing one before the callback
         * fires.
         */
        private fun loadBoostData(statsInfo: Data, updateCallback: () -> Unit,
                                  response: n4.e_2<SponsorPurchaseWatcherQuery.Data>) {
            val purchase = response.c?.sponsor_purchase?.sponsorPurchaseFullFragment
            if (purchase != null) {
                statsInfo.updateFrom(buildStatsInfo(purchase, statsInfo.period, statsInfo.statTarget))
                updateCallback()
            }
        }

        /**
         * Supplying this error consumer keeps RxJava from routing a failed query to its global
         * error handler. The subscription simply ends.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun ignoreError(error: Throwable) {
            // Query errors are ignored.
        }

    }

    /**
     * Each view gets its own watcher built from the application's photo size settings.
     */
    override var brareNix: DataWatcher? = BoostDataUpdater(ApplicationHolder.application.photoSizeUtil)
    override var daoId: String = ""

    private var userActionListener: SponsorClickListener? = null

    /**
     * Stays null until assigned from outside. Clicks and touch interception read it, but
     * bindBoostData does not set it.
     */
    override var data: Data? = null

    /**
     * Inflating with attachToParent set to true adds the layout as this view's child during
     * construction.
     */
    private val binding: SyteVanPostBoostedBinding = SyteVanPostBoostedBinding
        .inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Kotlin runs initializers in declaration order, so binding and brareNix must stay declared
     * above this block because setupViews reads both.
     */
    init {
        setupViews()
    }

    private fun setupViews() {
        // Clicks are debounced through ClickTracker before onBoostClick runs.
        ClickTracker.setDebouncedClickListener(binding.vBoostLayout,
            { null }
        ) { onBoostClick(it) }
        // Attached once per view instance, because setupViews runs only from init.
        brareNix?.let {
            attachWatcher(it)
        }
    }

    /**
     * Both early returns drop the click silently, so no listener call happens without a
     * businessId.
     */
    private fun onBoostClick(view: View) {
        val model = data ?: return
        val businessId = model.businessId ?: return
        userActionListener?.onSponsorClicked(businessId, model.sponsorPurchaseId)
    }

    override var listener: SponsorClickListener?
        get() = userActionListener
        set(value) {
            userActionListener = value
        }

    /**
     * The cast is a no-op, since newData is already typed as Data.
     */
    override fun updateData(dataId: String, newData: Data) {
        val newPurchase = newData as Data
        bindBoostData(dataId, newPurchase)
    }

    /**
     * The article branch wins when both articleData and accountData are set. When neither is set,
     * only the shared fields at the end are updated. Any view a branch does not touch keeps the
     * state from its previous binding.
     */
    fun bindBoostData(id: String, data: Data) {
        binding.title.text = data.sponsorTitle
        binding.status.setSponsorStatus(data.summaryStatus)
        val currency = ThailandCurrencies.getCurrencySymbol(ThailandCurrencies.thaiCurrency)
        if (data.articleData != null) {
            // articleData is a var, so the null check above cannot smart-cast it. The elvis return
            // satisfies the compiler and never triggers after that check.
            val article = data.articleData ?: return
            binding.previewPhotoView.bind(PreviewPhotoView.Data(
                teaserPhoto = article.teaserPhotoM,
                icon = article.invest?.toSentimentBadge(),
                articleData = PreviewPhotoView.ArticleData(PostType.from(article.type), null),
                optionData = PreviewPhotoView.OptionData(
                    textData = PreviewPhotoView.TextData(
                        text = data.articleData?.authorName,
                        id = data.articleData?.authorId
                    ),
                    isColorBackgroundMain = true
                )
            ))
            binding.previewPhotoView.visibility = View.VISIBLE
            binding.profilePhotoView.visibility = View.GONE
            binding.tvTeaser.text = article.teaserTitle
            binding.authorName.text = article.authorName

            // A removed article shows the deleted label. Otherwise the relative creation day is
            // shown, but only when createdTime exists.
            if (article.status == ArticleStatus.removed) {
                binding.authorBoostDescription.text = context.getString(R.string.article_preview__deleted)
            } else {
                if(data.createdTime != null)
                    binding.authorBoostDescription.text = data.createdTime.formatRelativeDay(context)
            }

            // For the engagement kind, impression is shown as an engagement count. The other three
            // kinds show it as impressions. A count of exactly 1 selects the singular string.
            binding.impressions.text = when (data.solviZa) {
                SolviZa.BOOST_ENGAGEMENT -> if (article.impression == 1) {
                    resources.getString(R.string.sponsor__boost_engagement_count_one,
                        article.impression.formatNumber())
                } else {
                    resources.getString(R.string.sponsor__boost_engagement_count,
                        article.impression.formatNumber())
                }
                SolviZa.BOOST_IMPRESSION, SolviZa.BOOST_TRAFFIC, SolviZa.BOOST_FOLLOWERS ->
                    if (article.impression == 1) {
                        resources.getString(R.string.sponsor__boost_impression_count_one,
                            article.impression.formatNumber())
                    } else {
                        resources.getString(R.string.sponsor__boost_impression_count,
                            article.impression.formatNumber())
                    }

            }

            // Engagement cost is deliveredAmount divided by the count. The other kinds show cost
            // per thousand: 500.0 / 2000 * 1000 = 250. The zero check matters because dividing a
            // Double by zero yields Infinity rather than an error.
            binding.boostPerImpression.text = when (data.solviZa) {
                SolviZa.BOOST_ENGAGEMENT ->
                    if (article.impression == 0) {
                        context.getString(R.string.sponsor__boost_estimate_not_available)
                    } else {
                        context.getString(R.string.sponsor__boost_per_engagement,
                            data.deliveredAmount.div(article.impression)
                                .formatCurrency(ThailandCurrencies.thaiLocale),
                            ThailandCurrencies.getCurrencySymbol(ThailandCurrencies.thaiCurrency))
                    }
                SolviZa.BOOST_IMPRESSION, SolviZa.BOOST_TRAFFIC, SolviZa.BOOST_FOLLOWERS ->
                    if (article.impression == 0) {
                        context.getString(R.string.sponsor__boost_estimate_not_available)
                    } else {
                        context.getString(R.string.sponsor__boost_per_impression,
                            (data.deliveredAmount.div(article.impression) * 1000)
                                .formatCurrency(ThailandCurrencies.thaiLocale),
                            ThailandCurrencies.getCurrencySymbol(ThailandCurrencies.thaiCurrency))
                    }

            }
        } else if (data.accountData != null) {
            // The same smart-cast workaround as the article branch, because accountData is a var.
            val account = data.accountData ?: return
            binding.profilePhotoView.showAccount(account.photoSizeM, account.name, account.id)
            binding.previewPhotoView.visibility = View.GONE
            binding.profilePhotoView.visibility = View.VISIBLE
            // Only this branch sets tvTeaser visible. The article branch leaves it in whatever
            // state it was in.
            binding.tvTeaser.visibility = View.VISIBLE
            binding.authorName.text = account.name
            binding.tvTeaser.text = account.about
            account.slots?.let {
                // All three slots map to the "all" label. Otherwise the first match in the order
                // feed, search, suggest wins, so [search, suggest] shows search. An empty list
                // shows the unknown symbol, and a null list leaves the description untouched.
                val slotText = when {
                    it.contains(SponsorSlot.feed) &&
                            it.contains(SponsorSlot.search) &&
                            it.contains(SponsorSlot.suggest) -> {
                                R.string.sponsor__slots_all
                    }
                    it.contains(SponsorSlot.feed) -> R.string.sponsor__slots_feed
                    it.contains(SponsorSlot.search) -> R.string.sponsor__slots_search
                    it.contains(SponsorSlot.suggest) -> R.string.sponsor__slots_suggest
                    else -> {
                        R.string.all__symbol_unknown
                    }
                }
                binding.authorBoostDescription.text = context.getString(slotText)
            }
            // Exactly one follow click selects the singular string.
            binding.impressions.text = if (account.followClick == 1) {
                resources.getString(R.string.sponsor__boost_follow_count_one,
                    account.followClick.formatNumber())
            } else {
                resources.getString(R.string.sponsor__boost_follow_count,
                    account.followClick.formatNumber())
            }

            // Cost per follow is spend divided by follow clicks, for example 300.0 / 4 = 75. Zero
            // follow clicks shows the not-available text.
            binding.boostPerImpression.text =
                if (account.followClick == 0) {
                    context.getString(R.string.sponsor__boost_estimate_not_available)
                } else {
                    context.getString(R.string.sponsor__boost_per_follow,
                        data.deliveredAmount.div(account.followClick)
                            .formatCurrency(ThailandCurrencies.thaiLocale),
                        ThailandCurrencies.getCurrencySymbol(ThailandCurrencies.thaiCurrency))
                }
        }
        // Runs after either branch, so the dot follows whatever description text is now on screen,
        // whether set just now or left over.
        val authorDescriptionText = binding.authorBoostDescription.text
        binding.tvAuthorDot.visibility = if (!authorDescriptionText.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Spend is formatted with the Thai locale and paired with the currency symbol fetched at
        // the top of this method.
        val spent = data.deliveredAmount.formatCurrency(ThailandCurrencies.thaiLocale)

        binding.budget.text = resources.getString(R.string.sponsor__boost_budget_spent, spent, currency)
        binding.budgetDate.text = resources.getString(R.string.sponsor__boost_created_time, data.createdTime?.let {
            it.formatRelativeDay(context)
        })
        // The overlay shows exactly when canAnalyze is false, matching the touch blocking in
        // onInterceptTouchEvent.
        binding.vDisableView.visibility = if (!data.canAnalyze) View.VISIBLE else View.GONE
    }

    /**
     * Returning true sends every touch to this view's own onTouchEvent, so children, including the
     * clickable layout, get none while data is null or cannot be analyzed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (data?.canAnalyze != true) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only the preview photo is told about recycling. The watcher is driven separately through
     * window visibility.
     */
    override fun onViewRecycled() {
        binding.previewPhotoView.onViewRecycled()
    }

    /**
     * Each window-visibility change is forwarded to the watcher together with this view.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }
}
