/*
 * Supplies a paged source with the request and the parsing for the current user's ranked topics,
 * ten per page; items are matched by id.
 */
package app.feed.data

import app.analytics.EventTracker
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.feed12.TopicFragment
import app.graphql3.PersonalizationUserRankTopicsQuery
import app.graphql4.GraphqlClient
import com.branotix.core.authentication.CurrentUserProvider
import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class UserPhotoPager(private val photoSizeUtil: ImageSizes, private val currentUserProvider: CurrentUserProvider, apolloClient: GraphqlClient, externalAnalyticsUtil: EventTracker) : AbstractApolloPagedSource<TopicFragment>(apolloClient, externalAnalyticsUtil) {

    override val pageSize = 10

    override fun isSameItem(newItem: TopicFragment, oldItem: TopicFragment) = newItem.id == oldItem.id

    override fun buildRequest(cursor: String?, pageSize: Int): n4.a1_2<*> {
        // Requires a current user id, since a null id makes !! throw; badge and poster sizes come
        // from ImageSizes.
        return PersonalizationUserRankTopicsQuery(
            currentUserProvider.getCurrentUserId()!!,
            pageSize,
            y0_2.a.c(cursor),
            photoSizeUtil.badgeSize,
            photoSizeUtil.posterSize
        )
    }

    override fun parseText(response: e_2<*>): String? {
        // A null body or any null link yields null; otherwise the result is the range's before
        // value.
        val body = response.c as PersonalizationUserRankTopicsQuery.Data?
        return body?.personalization_user?.rank_topics?.range?.before
    }

    override fun parseItems(response: e_2<*>): List<TopicFragment> {
        // Any null link on the way to data gives an empty list rather than null.
        val body = response.c as PersonalizationUserRankTopicsQuery.Data?
        return body?.personalization_user?.rank_topics?.range?.data?.map { it.topicFragment }
            ?: emptyList()
    }
}
