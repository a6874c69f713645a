/*
 * Loads pages of activities for an Apollo paged source. Each request asks for activities before a
 * cursor, using image sizes from ImageSizes. Each response yields the next cursor from parseText
 * and the page's items from parseItems.
 */
package app.photos3

import app.analytics.EventTracker
import app.business.data.ImageSizes
import app.feed12.Activity2
import app.graphql3.ActivitiesQuery
import app.apollo.AbstractApolloPagedSource
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional
import n4.a1_2
import app.graphql4.GraphqlClient as ApolloClient

class PhotoPageLoader(
    private val photoSizeUtil: ImageSizes,
    apolloClient: ApolloClient,
    externalAnalyticsUtil: EventTracker
) : AbstractApolloPagedSource<Activity2>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int
        get() = 20

    /**
     * Items match by id alone, so an activity whose other fields changed still counts as the same
     * item.
     */
    override fun isSameItem(newItem: Activity2, oldItem: Activity2): Boolean {
        return newItem.id == oldItem.id
    }

    override fun buildRequest(cursor: String?, limit: Int): a1_2<*> {
        // Cursor and limit go through Optional.c. The four size arguments come from differently
        // named ImageSizes fields; for example, posterSize fills sizeProfilePhotoM.
        return ActivitiesQuery(
            beforeId = Optional.c(cursor),
            limit = Optional.c(limit),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        // Casting to a nullable type makes null data yield a null cursor. Data of any other type
        // would throw ClassCastException.
        val data = response.data as ActivitiesQuery.ActivitiesData?
        return data?.activities?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<Activity2> {
        val data = response.data as ActivitiesQuery.ActivitiesData?
        val list = data?.activities?.range?.data ?: return emptyList()
        return list.map { it.activityFragment }
    }
}
