/*
 * Models the feed's ad cells as immutable view data: each cell pairs where its slot came from
 * (AdSource), what fills it (AdData, or nothing while loading) and its margins. Each subclass
 * overrides source, data and viewUIData and also passes them up to the sealed base. statTarget,
 * which overrides a ViewData member, defaults to the ad data's own value. Because every hierarchy
 * is sealed, a when over it can be exhaustive.
 */
package com.meltatra.longtunman.common.feed.view.ad

import app.feed12.ArticleInvestShortFragment
import app.post.PostType
import app.schema.SponsorItemUnit
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView

/**
 * The base keeps its constructor values in private fields, and callers read the overriding
 * properties. data is open but not abstract, so a subclass that does not override it keeps the
 * value it passed up.
 */
sealed class FeedAdViewData(
    private val initialSource: AdSource,
    open val data: AdData?,
    private val initialViewUIData: ViewUIData
) : ViewData {

    abstract val source: AdSource

    abstract val viewUIData: ViewUIData

    data class ViewUIData(
        val marginStart: Int,
        val marginEnd: Int,
        val marginTop: Int,
        val marginBottom: Int
    )

    data class GoogleViewData(
        override val source: AdSource,
        override val data: AdData.Google,
        override val statTarget: String = data.statTarget,
        override val viewUIData: ViewUIData
    ) : FeedAdViewData(source, data, viewUIData)

    /**
     * Both variants carry the same four fields and differ only by type. Their data-class equality
     * checks the type, so a question slot and an article slot with equal ids are never equal.
     */
    sealed class AdSource(
        private val initialFeedId: String,
        private val initialMonetizedSectionId: String,
        private val initialSourceId: String,
        private val initialSourceUnit: SponsorItemUnit
    ) {

        abstract val feedId: String

        abstract val monetizedSectionId: String

        abstract val sourceId: String

        abstract val sourceUnit: SponsorItemUnit

        data class QuestionSource(
            override val feedId: String,
            override val monetizedSectionId: String,
            override val sourceId: String,
            override val sourceUnit: SponsorItemUnit
        ) : AdSource(feedId, monetizedSectionId, sourceId, sourceUnit)

        data class ArticleSource(
            override val feedId: String,
            override val monetizedSectionId: String,
            override val sourceId: String,
            override val sourceUnit: SponsorItemUnit
        ) : AdSource(feedId, monetizedSectionId, sourceId, sourceUnit)
    }

    /**
     * statTarget is private here, so each variant redeclares it publicly to expose it.
     */
    sealed class AdData(
        private val statTarget: String
    ) {
        data class Google(
            val statTarget: String
        ) : AdData(statTarget)

        data class Monetized(
            val sponsorArticle: SponsorArticle,
            val statTarget: String
        ) : AdData(statTarget) {
            /**
             * Teaser, teaser photo and author name sit in private vars behind getters. No member
             * of this class assigns them, yet they still take part in equals and copy.
             */
            data class SponsorArticle(
                val sponsorId: String?,
                val articleId: String,
                val postType: PostType,
                val authorId: String,
                val audio: AudioData?,
                val sponsorCTAData: FeedCoverSponsorCTAView.CoverData?,
                val invest: ArticleInvestShortFragment?,
                private var _teaser: String,
                private var _teaserPhoto: PhotoInfo?,
                private var _authorName: String
            ) {
                // Backing values are kept private and exposed read-only.
                val teaser: String
                    get() = _teaser

                val teaserPhoto: PhotoInfo?
                    get() = _teaserPhoto

                val authorName: String
                    get() = _authorName

                data class AudioData(
                    val id: String,
                    val duration: Long,
                    val lastPlaySec: Long?
                )
            }
        }
    }

    /**
     * Passes null up as data, so data reads null for a loading cell. statTarget falls back to a
     * fixed marker because there is no ad data to take it from.
     */
    data class LoadingViewData(
        override val source: AdSource,
        override val statTarget: String = "::NoStatTarget::",
        override val viewUIData: ViewUIData
    ) : FeedAdViewData(source, null, viewUIData)

    /**
     * Narrows data to AdData.Monetized, so callers reach sponsorArticle without a cast.
     */
    data class MonetizedViewData(
        override val source: AdSource,
        override val data: AdData.Monetized,
        override val statTarget: String = data.statTarget,
        override val viewUIData: ViewUIData
    ) : FeedAdViewData(source, data, viewUIData)
}
