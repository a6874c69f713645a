/*
 * Renders the header of a security detail screen from a Data snapshot and turns taps on its
 * buttons into Listener calls plus stat records. showData fills every text, picks the financial
 * rows by InvestInfo subtype and sets button visibility, then starts a countdown coroutine when an
 * unlock time exists. That coroutine stops on recycle, when the window stops being visible, or
 * once the unlock is reached. The nested DataLoader, handed this view on each window visibility
 * change, queries the security by id, writes the answer into the same Data object through
 * updateFields, and then invokes a callback. Data is therefore mutable state shared by the loader
 * and the view.
 */
package app.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FeedStockDetailHeaderBinding
import app.analytics5.setDebouncedClickListener
import app.coroutine.context.ApolloResponse
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.InvestSecurityBarView
import countdown.CountdownSource
import dao.DaoDataHolder
import energy.EnergyUtil
import format.abbreviateAmount
import app.injection2.ApplicationHolder
import app.invest.summary.InvestInfo
import app.invest.summary.toInvestInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.graphql3.InvestSecurityByIdQuery
import app.schema.FollowAction
import app.stat.recordStat
import timeformat.formatDate
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

/**
 * Each instance owns one Data, one Listener and its own DataLoader, so loaders are never shared
 * between headers.
 */
class InvestHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<InvestHeaderView.Data, InvestHeaderView.Listener>, DataView {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this LinearLayout
     * during construction, before any binding access below.
     */
    private val binding = FeedStockDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * showData renders its argument without storing it here; the click handlers and
     * onWindowVisibilityChanged read only this field, so they act on whatever was last assigned to
     * it.
     */
    override var data: Data? = null
    override var daoId: String = ""

    override var listener: Listener? = null
    /**
     * Handed this view and the window visibility in onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = InvestHeaderView.DataLoader()
    /**
     * Holds the countdown coroutine. cancelCountdown clears it before every restart, so two
     * tickers never update the same text.
     */
    private var loadJob: Job? = null

    init {
        // Handlers are bound once; they read data and listener at click time, so later assignments
        // take effect without rebinding.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnInformation.setDebouncedClickListener(
            viewTag = { infoTrackingKey() },
            listener = ::onInfoClicked
        )
        binding.btnChart.setDebouncedClickListener(
            viewTag = { chartTrackingKey() },
            listener = ::onChartClicked
        )
        binding.btnWebView.setDebouncedClickListener(
            viewTag = { relationsTrackingKey() },
            listener = ::onWebViewClicked
        )
        binding.btnFavorite.setDebouncedClickListener(
            viewTag = { favoriteTrackingKey() },
            listener = ::onFavoriteClicked
        )
        binding.btnShare.setDebouncedClickListener(
            viewTag = { shareTrackingKey() },
            listener = ::onShareClicked
        )
        binding.ivDisclaimer.setDebouncedClickListener(
            viewTag = { disclaimerIconTrackingKey() },
            listener = ::onDisclaimerIconClicked
        )
        binding.tvDisclaimer.setDebouncedClickListener(
            viewTag = { disclaimerTextTrackingKey() },
            listener = ::onDisclaimerTextClicked
        )
    }

    private fun favoriteTrackingKey() = "invest_header:favorite"

    private fun shareTrackingKey() = "invest_header:share"

    private fun infoTrackingKey() = "invest_header:factsheet"

    /**
     * Icon and text return the same key, so both disclaimer targets are tracked under one tag.
     */
    private fun disclaimerIconTrackingKey() = "invest_header:disclaimer"

    private fun disclaimerTextTrackingKey() = "invest_header:disclaimer"

    private fun chartTrackingKey() = "invest_header:chart"

    private fun relationsTrackingKey() = "invest_header:relations"

    /**
     * The link stat is recorded before pageUrl goes to the listener. showData hides this button
     * when pageUrl is null or blank.
     */
    private fun onWebViewClicked(v: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_LINK)
            listener?.onUrlClicked(it.pageUrl!!)
        }
    }

    private fun onFavoriteClicked(v: View) {
        data?.let {
            // Shows the current state; the listener receives the requested new state
            binding.btnFavorite.setChecked(it.follow == FollowAction.follow)
            // ACTION_FAVORITE is recorded only when the security is not followed yet; unfollowing,
            // UNKNOWN__ and null all record ACTION_OTHERS.
            val actionType = if (it.follow == FollowAction.none) StatActionDto.ActionType.ACTION_FAVORITE else StatActionDto.ActionType.ACTION_OTHERS
            recordStat(it.statTarget, actionType)
            // Example: follow == follow sends none; none sends follow; UNKNOWN__ and null pass
            // through unchanged. The view's own Data is not modified here.
            listener?.onFavoriteChanged(it.investSecurityId,
                    when (it.follow) {
                        FollowAction.follow -> FollowAction.none
                        FollowAction.none -> FollowAction.follow
                        FollowAction.UNKNOWN__ -> FollowAction.UNKNOWN__
                        null -> null
                    },
                    it.notification,
                    it.statTarget
            )
        }
    }

    private fun onShareClicked(v: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_SHARE)
            listener?.onShareRequested()
        }
    }

    /**
     * collectLatest drops the work for a tick still running when the next tick arrives. If the
     * listener or its countdown source is null, the coroutine ends without touching the text. The
     * scope is created here and is not bound to the view, so only cancelCountdown stops it.
     */
    private fun startUnlockCountdown(unlockTime: Calendar) {
        cancelCountdown()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            listener?.getCountdownSource()?.tickerFlow()?.collectLatest { now ->
                val delta = EnergyUtil.calculateDeltaFromUnlockTime(now.toEpochMilli(), unlockTime.timeInMillis)
                binding.countDownText.text = resources.getString(
                        R.string.invest__energy_unlock_timer,
                        delta.hours,
                        delta.minutes,
                        delta.seconds
                )
                // The job cancels itself once unlocked, so the last text written stays on screen.
                if (delta.isUnlock) {
                    cancelCountdown()
                }
            }
        }
    }

    /**
     * Calling this with no running job does nothing, which lets showData and visibility changes
     * call it freely.
     */
    private fun cancelCountdown() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * A null value becomes the invest__financial_empty placeholder, so every financial row shows
     * some text when the server omits a value.
     */
    private fun formatFinancial(d: Double?): String {
        return d?.let { abbreviateAmount(it) } ?: resources.getString(R.string.invest__financial_empty)
    }

    private fun onChartClicked(v: View) {
        data?.let {
            if (it.chartUrl != null) {
                recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onUrlClicked(it.chartUrl)
            }
        }
    }

    private fun onInfoClicked(v: View) {
        data?.let {
            if (it.factSheetUrl != null) {
                recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onUrlClicked(it.factSheetUrl)
            }
        }
    }

    private fun onDisclaimerIconClicked(v: View) {
        listener?.onDisclaimerRequested()
    }

    private fun onDisclaimerTextClicked(v: View) {
        listener?.onDisclaimerRequested()
    }

    /**
     * Rebuilds the whole header from the argument in this order: titles, financial rows, bar,
     * buttons, disclaimer, and finally the countdown, which restarts on every call.
     */
    fun showData(id: String, data: Data) {
        binding.symbolText.text = data.symbol
        binding.nameText.text = data.name
        binding.infoText.text = data.type.toInvestInfo(context)
        binding.btnFavorite.setChecked(data.follow == FollowAction.follow)
        binding.btnFavorite.setCount(data.followCount)
        binding.btnShare.setCount(data.shareCount)
        // ZoneId.of throws DateTimeException when tzOffset is neither a region id nor an offset
        // such as "+09:00".
        binding.currencyInText.text = resources.getString(
            R.string.invest__currency,
            data.currency,
            data.financialsUpdatedTime.formatDate(TimeZone.getTimeZone(ZoneId.of(data.tzOffset)))
        )
        val info = data.type
        // STOCK and ETF differ only in the third row, price to earnings versus NAV.
        when (info) {
            is InvestInfo.STOCK -> {
                binding.infoTitle1Text.text = resources.getString(R.string.invest__financial_previous_close)
                binding.infoTitle2Text.text = resources.getString(R.string.invest__financial_market_cap)
                binding.infoTitle3Text.text = resources.getString(R.string.invest__financial_price_to_earning)
                binding.infoTitle4Text.text = resources.getString(R.string.invest__financial_dividend_yield)
                binding.info1Text.text = formatFinancial(info.previousClose)
                binding.info2Text.text = formatFinancial(info.marketCap)
                binding.info3Text.text = formatFinancial(info.priceToEarn)
                // The yield is converted to Double, abbreviated and wrapped in the percent string;
                // a null yield shows the bare placeholder without the percent wrapper.
                binding.info4Text.text = info.dividendYield?.let {
                    resources.getString(R.string.invest__financial_dividend_yield_percent, formatFinancial(it.toDouble()))
                } ?: formatFinancial(null)
                // The text comes from country in the default locale's language, while visibility
                // depends on headQuarterCountry.
                binding.tvHeaderQuarterCountry.text = Locale("", info.country).displayCountry
                binding.vTitleContainer.visibility = VISIBLE
                binding.vDescriptionContainer.visibility = VISIBLE
                binding.vHeaderQuarterCountry.visibility = if (data.type.headQuarterCountry != null) VISIBLE else GONE
            }
            is InvestInfo.ETF -> {
                binding.infoTitle1Text.text = resources.getString(R.string.invest__financial_previous_close)
                binding.infoTitle2Text.text = resources.getString(R.string.invest__financial_market_cap)
                binding.infoTitle3Text.text = resources.getString(R.string.invest__financial_nav)
                binding.infoTitle4Text.text = resources.getString(R.string.invest__financial_dividend_yield)
                binding.info1Text.text = formatFinancial(info.previousClose)
                binding.info2Text.text = formatFinancial(info.marketCap)
                binding.info3Text.text = formatFinancial(info.nav)
                binding.info4Text.text = info.dividendYield?.let {
                    resources.getString(R.string.invest__financial_dividend_yield_percent, formatFinancial(it.toDouble()))
                } ?: formatFinancial(null)
                binding.tvHeaderQuarterCountry.text = Locale("", info.country).displayCountry
                binding.vTitleContainer.visibility = VISIBLE
                binding.vDescriptionContainer.visibility = VISIBLE
                binding.vHeaderQuarterCountry.visibility = if (data.type.headQuarterCountry != null) VISIBLE else GONE
            }
            // The four rows and the country text are not reset here, so they keep whatever an
            // earlier showData wrote into this view.
            InvestInfo.Unknown -> {
                binding.vTitleContainer.visibility = VISIBLE
                binding.vDescriptionContainer.visibility = VISIBLE
                binding.vHeaderQuarterCountry.visibility = GONE
            }
        }
        // The bar receives impression, bearishToBullish and statTarget through toBarData.
        binding.investSecurityBar.bindData("", data.toBarData())
        // The container's visibility depends only on the fact sheet and chart URLs; it is hidden
        // only when both are null or blank.
        binding.vButtonContainer.visibility = if (data.factSheetUrl.isNullOrBlank() && data.chartUrl.isNullOrBlank()) GONE else VISIBLE
        binding.btnInformation.visibility = if (data.factSheetUrl.isNullOrBlank()) GONE else VISIBLE
        binding.btnChart.visibility = if (data.chartUrl.isNullOrBlank()) GONE else VISIBLE
        binding.btnWebView.visibility = if (data.pageUrl.isNullOrBlank()) GONE else VISIBLE
        // Only null hides the disclaimer, so an empty string still shows the icon and an empty
        // text.
        binding.tvDisclaimer.visibility =
            if (data.disclaimerBrief == null) GONE else VISIBLE
        binding.tvDisclaimer.text = data.disclaimerBrief
        binding.ivDisclaimer.visibility =
            if (data.disclaimerBrief == null) GONE else VISIBLE
        // unlockExpire is already null when showUnlockIcon is false, so both checks express the
        // same rule.
        binding.vCountDownContainer.visibility =
            if (data.unlockExpire == null || !data.showUnlockIcon) GONE else VISIBLE
        data.unlockExpire?.let(::startUnlockCountdown)
    }

    /**
     * Stops the ticker so a recycled view does not keep writing countdown text for its previous
     * Data.
     */
    override fun onViewRecycled() {
        cancelCountdown()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The watcher is told of every visibility change before the countdown is handled.
        brareNix?.attachView(this, visibility)
        if (visibility == VISIBLE) {
            // The restart uses the stored data field, not the last showData argument.
            this.data?.unlockExpire?.let(::startUnlockCountdown)
        } else {
            cancelCountdown()
        }
    }

    /**
     * Updates and first binds share the same rendering path.
     */
    override fun updateData(id: String, data: Data) {
        showData(id, data)
    }

    interface Listener {
        fun onUrlClicked(url: String)
        fun onFavoriteChanged(investSecurityId: String, follow: FollowAction?, notification: Boolean, statTarget: String)
        fun onDisclaimerRequested()

        fun onShareRequested()
        /**
         * Returning null leaves the countdown text unchanged.
         */
        fun getCountdownSource(): CountdownSource?
    }

    /**
     * Constructor fields without an underscore are read-only. The underscore fields are vars
     * behind read-only getters, so only updateFields changes them. Because this is a data class,
     * equals, hashCode and copy include those vars, so a Data's equality changes after
     * updateFields.
     */
    data class Data(
            val investSecurityId: String,
            val symbol: String,
            val name: String,
            val currency: String,
            val factSheetUrl: String?,
            val chartUrl: String?,
            val pageUrl: String?,
            private val _unlockExpire: Calendar?,
            val showUnlockIcon: Boolean,
            private var _follow: FollowAction?,
            private var _followCount: Int,
            private var _shareCount: Int,
            private var _type: InvestInfo,
            private var _notification: Boolean,
            val disclaimerBrief: String?,
            private var _bearishToBullish: Double,
            private var _impression: Int,
            private var _financialsUpdatedTime: Calendar,
            private var _tzOffset: String,
            override val statTarget: String
    ) : ViewData {

        // The unlock time only counts while the unlock icon is shown
        val unlockExpire: Calendar?
            get() = if (showUnlockIcon) _unlockExpire else null

        val follow: FollowAction?
            get() = _follow

        val followCount: Int
            get() = _followCount

        val shareCount: Int
            get() = _shareCount

        val type: InvestInfo
            get() = _type

        val notification: Boolean
            get() = _notification

        val impression: Int
            get() = _impression

        val financialsUpdatedTime: Calendar
            get() = _financialsUpdatedTime

        val tzOffset: String
            get() = _tzOffset

        /**
         * Overwrites all nine mutable fields at once, so the caller must pass current values for
         * fields that should stay, as applyResponse does with its fallbacks.
         */
        fun updateFields(
            follow: FollowAction?,
            followCount: Int,
            shareCount: Int,
            bearishToBullish: Double,
            type: InvestInfo,
            notification: Boolean,
            impression: Int,
            financialsUpdatedTime: Calendar,
            tzOffset: String
        ) {
            this._follow = follow
            this._shareCount = shareCount
            this._followCount = followCount
            this._bearishToBullish = bearishToBullish
            this._type = type
            this._notification = notification
            this._impression = impression
            this._financialsUpdatedTime = financialsUpdatedTime
            this._tzOffset = tzOffset
        }

        /**
         * Reads the private _bearishToBullish directly, since it has no public getter.
         */
        fun toBarData(): InvestSecurityBarView.Data {
            return InvestSecurityBarView.Data(impression, _bearishToBullish, statTarget)
        }
    }

    class DataLoader : DataWatcher() {

        // True when the new data is missing or belongs to another security than the old one
        override fun areDataEqual(
            newData: ViewData,
            oldData: ViewData?
        ): Boolean {
            val oData = oldData as? Data
            val nData = newData as? Data
            // Example: old id "A", new "B" gives true; both "A" gives false; a null oldData with a
            // Data newData gives true; a newData that is not a Data gives true.
            return nData == null || nData.investSecurityId != oData?.investSecurityId
        }

        /**
         * Only a Data starts a request. The result is observed on the main thread, so updateFields
         * and the callback run on the UI thread. The empty error consumer drops failures and
         * leaves Data as it was. A non-Data returns null and nothing is subscribed.
         */
        override fun subscribe(
            viewData: ViewData,
            updateCallback: () -> Unit
        ): Disposable? {
            val data = viewData as? Data
            return if (data != null) {
                val query = InvestSecurityByIdQuery(data.investSecurityId, false)
                ApplicationHolder.getInstance().apolloClient().executeQuery(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ applyResponse(data, updateCallback, it as ApolloResponse<InvestSecurityByIdQuery.Data>) }, { })
            } else {
                null
            }
        }

        private fun applyResponse(
                data: Data,
                callback: () -> Unit,
                response: ApolloResponse<InvestSecurityByIdQuery.Data>
        ) {
            val d = response.data
            val investSecurity = d?.invest_security
            val info = investSecurity?.investSecurityDetailFragment
            // When any step of the response path is null, Data is left as it was and the callback
            // is not invoked.
            if (info != null) {
                val follow = info.follow?.action
                // Missing counts fall back to 0, not to the old value. Example: previous
                // shareCount 5 and a response with stat null gives 0. Notification, update time
                // and tzOffset keep their old values instead, while follow and rank are taken as
                // they come, even null.
                val shareCount = info.stat?.click?.share ?: 0
                val followCount = info.rank
                val bearishToBullish = info.sentiment?.bearish_to_bullish ?: 0.0
                val impression = info.stat?.impression ?: 0
                val notification = info.follow?.notification ?: data.notification
                data.updateFields(follow, followCount, shareCount, bearishToBullish, info.toInvestInfo(), notification, impression, info.updatedAt ?: data.financialsUpdatedTime, info.type ?: data.tzOffset)
                // The callback runs after the mutation, so a redraw it triggers reads the new
                // values from the same Data object the view holds.
                callback.invoke()
            }
        }
    }
}
