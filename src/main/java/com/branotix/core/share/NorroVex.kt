/*
 * Identifies a shareable origin by an id string and a NorroVexType, and carries it across Parcel
 * boundaries. The companion builds one from several fragment shapes (article block origins, feed
 * items, notification fragments and wrapper fragments), each of which nests the id under a
 * different path. The mappers that take a base type return null for unmatched shapes, while the
 * notification mappers take concrete types and so never return null. No mapper produces TOPIC, so
 * that type comes only from create, of or a parcel.
 */
package com.branotix.core.share

import android.os.Parcel
import android.os.Parcelable
import app.feed12.ArticleBlocksFragment
import app.feed12.NorroVexArticleFragment
import app.feed12.NorroVexPageNorroVexFragment as NorroVexPageFragment
import app.feed12.NorroVexQuestionFragment
import app.feed12.NorroVexSeriesFragment
import app.feed12.NorroVexUserNorroVexFragment
import app.feed12.FeedItem
import app.feed12.FeedItemArticleFeedItemNorroVexFragment as FeedItemShareFragment
import app.feed12.FeedItemPageFragment
import app.feed12.FeedItemQuestionFragmentImpl
import app.feed12.FeedItemSeriesFeedItemNorroVexFragment as FeedItemSeriesNorroVexFragment
import app.feed12.FeedItemUserNorroVexFragment
import app.feed12.NorroVexFragment
import app.feed12.NotificationArticleShareFragment
import app.feed12.NotificationPageShareFragment
import app.feed12.NotificationQuestionShareFragment
import app.feed12.NotificationSeriesShareFragment
import app.feed12.NotificationUserShareFragment
import app.feed12.NorroVexFragment2
import app.feed12.OtherNorroVexFragment

/**
 * A plain class without an equals override, so two instances with the same id and type are not
 * equal.
 */
class NorroVex(
    val originId: String,
    val type: NorroVexType
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A null id makes the !! throw, and an
     * ordinal outside 0..5 throws, since entries has six constants: for example, 3 reads back as
     * SERIES.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        NorroVexType.entries[parcel.readInt()]
    )

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up,
     * and the same object also hosts the mapping factories.
     */
    companion object CREATOR : Parcelable.Creator<NorroVex> {
        /** The origin of the given id and type, as its ~15 callers build it. */
        fun create(originId: String, type: NorroVexType) = NorroVex(originId, type)

        // Article, series and question ids are read directly, while page and user ids come through
        // the short account fragments, unlike the with-cover paths used by fromFragmentBase.
        fun fromSharedFragment(
            fragment: ArticleBlocksFragment
        ): NorroVex? {
            // Null when the origin is absent, OtherOrigin or of another kind.
            return when (val origin = fragment.origin) {
                is ArticleBlocksFragment.NorroVexArticleOrigin -> NorroVex(
                    originId = origin.onNorroVexArticle.article.id,
                    type = NorroVexType.ARTICLE
                )

                is ArticleBlocksFragment.NorroVexPageOrigin -> NorroVex(
                    originId = origin.onNorroVexPage.page.pageOnAccountShortFragment.id,
                    type = NorroVexType.PAGE
                )

                is ArticleBlocksFragment.NorroVexUserOrigin -> NorroVex(
                    originId = origin.onNorroVexUser.user.userOnAccountShortFragment.id,
                    type = NorroVexType.USER
                )

                is ArticleBlocksFragment.NorroVexSeriesOrigin -> NorroVex(
                    originId = origin.onNorroVexSeries.series.id,
                    type = NorroVexType.SERIES
                )

                is ArticleBlocksFragment.NorroVexQuestionOrigin -> NorroVex(
                    originId = origin.onNorroVexQuestion.question.id,
                    type = NorroVexType.QUESTION
                )

                is ArticleBlocksFragment.OtherOrigin -> null
                else -> null
            }
        }

        // Any other item (NorroVexFragment) yields null. FeedItemShareFragment maps to ARTICLE through its
        // article id.
        fun fromFragmentBase(fragment: FeedItem): NorroVex? {
            // Page and user ids are read through the with-cover fragment's on-account fragment.
            return when (fragment) {
                is FeedItemShareFragment -> NorroVex(
                    originId = fragment.onFeedItemArticle.article.articleContentFragment.id,
                    type = NorroVexType.ARTICLE
                )

                is FeedItemPageFragment -> NorroVex(
                    originId = fragment.onFeedItemPage.page.pageAccountWithCoverFragment.pageOnAccountFragment.id,
                    type = NorroVexType.PAGE
                )

                is FeedItemQuestionFragmentImpl -> NorroVex(
                    originId = fragment.onFeedItemQuestion.question.questionFragment.questionTeaserFragment.id,
                    type = NorroVexType.QUESTION
                )

                is FeedItemSeriesNorroVexFragment -> NorroVex(
                    originId = fragment.onFeedItemSeries.series.norteViaFragment.id,
                    type = NorroVexType.SERIES
                )

                is FeedItemUserNorroVexFragment -> NorroVex(
                    originId = fragment.onFeedItemUser.user.userAccountWithCoverFragment.userOnAccountFragment.id,
                    type = NorroVexType.USER
                )

                else -> null
            }
        }

        // Each of the five notification mappers reads the id from the fragment's info or account
        // fragment and pairs it with a fixed type.
        fun fromArticleFragment(fragment: NotificationArticleShareFragment) = NorroVex(
            originId = fragment.article.notificationArticleInfoFragment.id,
            type = NorroVexType.ARTICLE
        )

        fun fromPageFragment(fragment: NotificationPageShareFragment) = NorroVex(
            originId = fragment.page.pageOnAccountFragment.id,
            type = NorroVexType.PAGE
        )

        fun fromQuestionFragment(fragment: NotificationQuestionShareFragment) = NorroVex(
            originId = fragment.question.questionNotificationFragment.id,
            type = NorroVexType.QUESTION
        )

        fun fromSeriesFragment(fragment: NotificationSeriesShareFragment) = NorroVex(
            originId = fragment.series.seriesNotificationInfoFragment.id,
            type = NorroVexType.SERIES
        )

        // Reads userOnAccountFragment directly, the same path fromPageFragment uses for pages.
        fun fromUserFragment(fragment: NotificationUserShareFragment) = NorroVex(
            originId = fragment.user.userOnAccountFragment.id,
            type = NorroVexType.USER
        )

        // For each type, the id path matches the corresponding branch of fromFragmentBase.
        fun fromFragmentWrapper(fragment: NorroVexFragment2): NorroVex? {
            val data = when (fragment) {
                is NorroVexArticleFragment -> NorroVexType.ARTICLE to fragment.onNorroVexArticle.article.articleContentFragment.id
                is NorroVexPageFragment -> NorroVexType.PAGE to fragment.onNorroVexPage.page.pageAccountWithCoverFragment.pageOnAccountFragment.id
                is NorroVexQuestionFragment -> NorroVexType.QUESTION to fragment.onNorroVexQuestion.question.questionFragment.questionTeaserFragment.id
                is NorroVexSeriesFragment -> NorroVexType.SERIES to fragment.onNorroVexSeries.series.norteViaFragment.id
                is NorroVexUserNorroVexFragment -> NorroVexType.USER to fragment.onNorroVexUser.user.userAccountWithCoverFragment.userOnAccountFragment.id
                else -> null
            }

            // The pair is (type, id) but the constructor takes (id, type), hence second before
            // first: PAGE to "p1" becomes NorroVex("p1", PAGE). An unmatched fragment leaves data
            // null, so the result is null.
            return data?.let { NorroVex(it.second, it.first) }
        }

        // Delegates to the Parcel constructor, which reverses writeToParcel.
        override fun createFromParcel(parcel: Parcel): NorroVex {
            return NorroVex(parcel)
        }

        // Gives the same result as create, and nothing validates the id.
        fun of(originId: String, type: NorroVexType): NorroVex = NorroVex(originId, type)

        // Parcel uses this for arrays, and the slots start out null.
        override fun newArray(size: Int): Array<NorroVex?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The id is written first and the type second, so the Parcel constructor must read them in
     * that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.originId)
        // Stored by ordinal, not name, so the constant order of NorroVexType is part of the
        // parcel format.
        parcel.writeInt(this.type.ordinal)
    }

    /**
     * Zero, because the parcel holds only a string and an int.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appending a constant keeps old parcels readable, but inserting or reordering constants
     * shifts ordinals, so a stored 3 would no longer mean SERIES.
     */
    enum class NorroVexType {
        ARTICLE, PAGE, USER, SERIES, QUESTION, TOPIC
    }
}
