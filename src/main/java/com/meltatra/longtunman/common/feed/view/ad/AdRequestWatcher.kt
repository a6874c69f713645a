/*
 * Resolves a feed ad placeholder in two steps. fetchAd runs a GraphQL sponsor-item query, and
 * toAdData maps the returned fragment type to a monetized ad, a Google ad or no ad, recording an
 * impression on the watched view first. subscribe is the DataWatcher entry point: it observes the
 * outcome on the Android main thread and hands it to the listener from setListener, so that
 * listener must be set before a result arrives. Query errors end in ignoreError and never reach
 * the listener.
 */
package com.meltatra.longtunman.common.feed.view.ad

import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.graphql3.SponsorItemMonetizedQuery
import app.injection2.ApplicationHolder
import app.schema.SponsorItemSourceInput
import app.stats.StatImpressionHost
import app.feed12.SponsorItemGoogleMonetizedFragment as GoogleSponsorItem
import app.feed12.SponsorItemArticleSponsorItemMonetizedFragment as MonetizedArticleSponsorItem
import app.feed12.SponsorItemArticleHouseSponsorItemMonetizedFragment
import app.feed12.OtherSponsorItemMonetizedFragment as OtherSponsorItem
import app.article.preview.toFeedItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Queries the sponsor item for a loading ad placeholder and reports the resolved
 * monetized or Google ad data to its listener. Already resolved data is passed on as is.
 */
class AdRequestWatcher: DataWatcher() {

    /**
     * AdContainerListener extends this interface, so the container's listener can be passed to
     * setListener.
     */
    interface AdLoadListener {
        fun onAdLoaded(data: FeedAdViewData)
    }

    private var listener: AdLoadListener? = null

    fun setListener(listener: AdLoadListener) {
        this.listener = listener
    }

    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
        val newAd = newData as? FeedAdViewData
        val oldFeedId = (oldData as? FeedAdViewData)?.source?.sourceId
        return !(newAd != null && newAd.source.sourceId == oldFeedId)
    }

    /**
     * Only LoadingViewData costs a network query; the two resolved kinds are wrapped in
     * Single.just and complete at once.
     */
    private fun fetchAd(data: FeedAdViewData): Single<FeedAdViewData?> {
        return when (data) {
            is FeedAdViewData.LoadingViewData -> {
                // The source kind decides which field of SponsorItemSourceInput is filled: article
                // for an ArticleSource, question for a QuestionSource.
                val sourceInput = when (val section = data.source) {
                    is FeedAdViewData.AdSource.ArticleSource -> SponsorItemSourceInput(
                        article = app.coroutine.context.y0_2.a.b(section.sourceId)
                    )
                    is FeedAdViewData.AdSource.QuestionSource -> SponsorItemSourceInput(
                        question = app.coroutine.context.y0_2.a.b(section.sourceId)
                    )
                }
                // The photo sizes are read from the application each time a query is built.
                val query = SponsorItemMonetizedQuery(
                    sponsorItemSourceInput = sourceInput,
                    sponsorItemUnitEnum = data.source.sourceUnit,
                    sizeProfilePhotoS = ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = ApplicationHolder.getApplication().photoSizeUtil.posterSize,
                    sizePostTeaserM = ApplicationHolder.getApplication().photoSizeUtil.avatarSize,
                    sizePhotoM = ApplicationHolder.getApplication().photoSizeUtil.carouselSize,
                )
                // Single.fromObservable expects exactly one emission from the query and signals an
                // error otherwise; the map comes after observeOn, so toAdData and the impression
                // it records run on the main thread.
                Single.fromObservable(
                    app.graphql4.GraphqlClient.observeQuery(ApplicationHolder.getApplication().apolloClient, query)
                ).observeOn(AndroidSchedulers.mainThread()).map { res -> toAdData(data, res) }
            }
            is FeedAdViewData.MonetizedViewData -> {
                // no fetch, directly return
                Single.just(data)
            }
            is FeedAdViewData.GoogleViewData -> {
                // no fetch, directly return
                Single.just(data)
            }
        }
    }

    /**
     * Returns null when the response holds no sponsor item fragment, for OtherSponsorItem and for
     * any unmatched fragment type. Any fragment that is present records an impression before its
     * type is checked, using a fixed marker target when statTarget is null.
     */
    private fun toAdData(loadingData: FeedAdViewData.LoadingViewData, res: n4.e_2<*>): FeedAdViewData? {
        (res.c as SponsorItemMonetizedQuery.SponsorItemMonetizedData?)?.sponsorItem?.sponsorItemMonetizedFragment?.let { result ->
            val statTarget = result.statTarget ?: "::NoStatTarget::"
            (getWatcherView() as? StatImpressionHost)?.recordImpression(statTarget)
            // Every resolved branch copies source and viewUIData from the placeholder, so the new
            // data keeps the slot's source and its spacing.
            return when (result) {
                is OtherSponsorItem -> {
                    // no ad to show
                    null
                }
                is MonetizedArticleSponsorItem -> {
                    // toFeedItem gets no statTarget here. The target is kept on MonetizedAdData
                    // instead, whereas the house-article path passes it to both.
                    val purchase = result.onSponsorItemArticle.sponsor_purchase.sponsorPurchaseFeedCtaFragment
                    // The purchase id and its CTA fragment go to toFeedItem here; the
                    // house-article branch passes null in the first place instead.
                    FeedAdViewData.MonetizedViewData(
                        loadingData.source,
                        FeedAdViewData.AdData.Monetized(
                            result.onSponsorItemArticle.article.articleMonetizedFragment.toFeedItem(purchase.id, purchase),
                            statTarget
                        ),
                        viewUIData = loadingData.viewUIData
                    )
                }
                is SponsorItemArticleHouseSponsorItemMonetizedFragment -> {
                    // A house article is the app's own, so it has no sponsor purchase to cancel.
                    val article = result.onSponsorItemArticleHouse.article.articleMonetizedFragment
                    FeedAdViewData.MonetizedViewData(
                        loadingData.source,
                        FeedAdViewData.AdData.Monetized(
                            article.toFeedItem(null, statTarget = statTarget),
                            statTarget
                        ),
                        viewUIData = loadingData.viewUIData
                    )
                }
                is GoogleSponsorItem -> {
                    // A Google item carries only its stat target; the container picks the banner
                    // format later from the source unit.
                    FeedAdViewData.GoogleViewData(
                        loadingData.source,
                        FeedAdViewData.AdData.Google(statTarget),
                        viewUIData = loadingData.viewUIData
                    )
                }
                else -> null
            }
        }
        return null
    }

    /**
     * Input that is not a FeedAdViewData gets no subscription and returns null. updateCallback is
     * never called here; results go only through the listener.
     */
    override fun subscribe(
        viewData: ViewData,
        updateCallback: () -> Unit
    ): Disposable? {
        (viewData as? FeedAdViewData)?.let { vd ->
            return fetchAd(vd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::acceptResult,
                    this::ignoreError
                )
        }
        return null
    }

    private fun acceptResult(data: FeedAdViewData?) {
        listener?.onAdLoaded(data!!)
    }

    private fun ignoreError(e: Throwable) {
    }
}
