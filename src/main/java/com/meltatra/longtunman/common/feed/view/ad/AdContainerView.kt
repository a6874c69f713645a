/*
 * Hosts one feed ad slot and shows a shimmer placeholder, a monetized article view or an AdMob
 * banner, depending on which FeedAdViewData subtype it receives. updateData forwards to render,
 * which applies the data's UI dimensions, sets the three children's visibility and binds whichever
 * child is used. An AdRequestWatcher is told about every window visibility change.
 * setupViewListener hands one listener to both children and to that watcher, so ads the watcher
 * resolves reach the listener's onAdLoaded. Until setupViewListener runs, the watcher has no
 * listener, and any result it produces is not reported.
 */
package com.meltatra.longtunman.common.feed.view.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.brarenix.DataWatcher
import app.brarenix.DataView
import app.stat2.StatTracker
import app.binding.ViewBannerAdBinding
import app.schema.SponsorItemUnit
import app.stats.StatImpressionHost
import impression.StatImpressionListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.AdmobView
import com.google.android.gms.ads.AdSize
import dao.DaoDataHolder
import app.playservices.PlayServicesCache

class AdContainerView : LinearLayout,
    DaoDataHolder<FeedAdViewData, AdContainerView.AdContainerListener>, DataView, StatImpressionHost {

    /**
     * Combines the callbacks of both child views and of the watcher, so one object passed to
     * setupViewListener can serve all three.
     */
    interface AdContainerListener:
        MonetizedArticleView.MonetizedArticleListener,
        AdRequestWatcher.AdLoadListener,
        AdmobView.AdmobViewListener

    override var listener: AdContainerListener? = null
    override var daoId: String = ""
    override var data: FeedAdViewData? = null
    override var collectStatImpressionListener: StatImpressionListener? = null

    /**
     * The setter pushes each new tag straight into the monetized article child, so that child's
     * click tracking uses it; the initializer does not go through this setter.
     */
    var viewTag: MonetizedArticleView.ViewTag = MonetizedArticleView.ViewTag()
        set(value) {
            field = value
            binding.vMonetizedArticle.viewTag = value
        }
    /**
     * Starts as an AdRequestWatcher; setupViewListener wires the listener only while it is one, so
     * any other DataWatcher put here gets no listener.
     */
    override var brareNix: DataWatcher? = AdRequestWatcher()

    private final val binding: ViewBannerAdBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToParent true makes the layout's views children of this
        // LinearLayout; the non-null val binding must be assigned here.
        binding = ViewBannerAdBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.containerSecondary))
    }

    /**
     * Builds the banner id from the source kind and its id, e.g. an ArticleSource with sourceId 42
     * gives BANNER:article:42.
     */
    private fun bannerId(viewData: FeedAdViewData.GoogleViewData): String {
        return "BANNER:" + when (val source = viewData.source) { is FeedAdViewData.AdSource.ArticleSource -> "article:${source.sourceId}"; is FeedAdViewData.AdSource.QuestionSource -> "question:${source.sourceId}" }
    }

    /**
     * Chooses the banner format by placement unit: in_comment gets MEDIUM_RECTANGLE, and every
     * other unit, UNKNOWN__ included, gets LARGE_BANNER; both keep the data's statTarget.
     */
    private fun buildAdmobRequest(viewData: FeedAdViewData.GoogleViewData): AdmobView.Data {
        return when (viewData.source.sourceUnit) {
            SponsorItemUnit.between_block,
            SponsorItemUnit.play_attach,
            SponsorItemUnit.attach,
            SponsorItemUnit.pop_attach,
            SponsorItemUnit.UNKNOWN__ -> AdmobView.Data(
                id = bannerId(viewData),
                adUnitId = "YOUR_LARGE_BANNER_AD_UNIT_ID",
                adSize = AdSize.LARGE_BANNER,
                statTarget = viewData.statTarget,
            )
            SponsorItemUnit.in_comment -> AdmobView.Data(
                id = bannerId(viewData),
                adUnitId = "YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID",
                adSize = AdSize.MEDIUM_RECTANGLE,
                statTarget = viewData.statTarget,
            )
        }
    }

    private fun setMargin(uiData: FeedAdViewData.ViewUIData) {
        val layoutParams = layoutParams
        setPadding(
            context.resources.getDimension(uiData.marginStart).toInt(),
            context.resources.getDimension(uiData.marginTop).toInt(),
            context.resources.getDimension(uiData.marginEnd).toInt(),
            context.resources.getDimension(uiData.marginBottom).toInt()
        )
    }

    /**
     * For loading and monetized data exactly one child is visible; for Google data the banner is
     * bound even while it stays hidden behind the shimmer.
     */
    fun render(id: String, data: FeedAdViewData) {
        setMargin(data.viewUIData)

        when (data) {
            is FeedAdViewData.LoadingViewData -> {
                binding.vAdmob.visibility = View.GONE
                binding.vMonetizedArticle.visibility = View.GONE
                binding.vShimmer.visibility = View.VISIBLE
            }
            is FeedAdViewData.MonetizedViewData -> {
                binding.vAdmob.visibility = View.GONE
                binding.vMonetizedArticle.visibility = View.VISIBLE
                binding.vShimmer.visibility = View.GONE
                binding.vMonetizedArticle.bindData(id, data)
            }
            is FeedAdViewData.GoogleViewData -> {
                // shimmer stays until the ads SDK is ready
                val isApiReady = PlayServicesCache.isAvailable
                binding.vAdmob.visibility = if(isApiReady) View.VISIBLE else View.GONE
                binding.vMonetizedArticle.visibility = View.GONE
                binding.vShimmer.visibility = if(isApiReady) View.GONE else View.VISIBLE
                binding.vAdmob.bindData(id, buildAdmobRequest(data))
            }
        }
    }

    override fun updateData(id: String, data: FeedAdViewData) {
        render(id, data)
    }

    override fun onViewRecycled() {
    }

    /**
     * Called by AdRequestWatcher when a sponsor item arrives; wraps the raw target in a StatTarget
     * for the impression collector, and does nothing if none is set.
     */
    override fun recordImpression(newStatTarget: String) {
        collectStatImpressionListener?.onImpression(
            StatTracker.StatTarget(newStatTarget)
        )
    }

    /**
     * Gives the watcher this view together with each new window visibility value.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * The explicit super<DaoDataHolder> call runs the interface default before the listener is
     * passed down to both children and the watcher.
     */
    override fun setupViewListener(listener: AdContainerListener) {
        super<DaoDataHolder>.setupViewListener(listener)
        binding.vMonetizedArticle.setupViewListener(listener)
        binding.vAdmob.setupViewListener(listener)

        when(val vawa = brareNix) {
            is AdRequestWatcher -> {
                vawa.setListener(listener)
            }
            else -> { }
        }
    }

}
