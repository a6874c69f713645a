/*
 * Feeds AbstractApolloPagedSource with pages of a business's MeldeTraSubscriptionFragment items.
 * It builds MeldeTraSubscriptionsQuery requests and reads the items and range.before from each
 * response. setBusinessId should be called before any request is built.
 */
package app.business.photos

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.graphql3.MeldeTraSubscriptionsQuery as Subscription
import app.feed12.MeldeTraSubscriptionFragment
import app.graphql3.MeldeTraSubscriptionsQuery
import app.graphql4.GraphqlClient

class BusinessPhotoPager(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val photoSizeUtil: ImageSizes
) : AbstractApolloPagedSource<MeldeTraSubscriptionFragment>(apolloClient, externalAnalyticsUtil) {

    override val pageSize = 10
    /**
     * Nullable, so an unset id sends an empty businessId instead of throwing.
     */
    private var businessId: String? = null

    fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    override fun isSameItem(newItem: MeldeTraSubscriptionFragment, oldItem: MeldeTraSubscriptionFragment): Boolean {
        // Only ids are compared, so an updated fragment with the same id counts as the same item.
        return oldItem.id == newItem.id
    }

    override fun buildRequest(cursor: String?, pageSize: Int): Subscription {
        // The cursor goes into beforeId through Optional2.presentIfNotNull. The limit uses the
        // pageSize argument, not the field value of 10.
        return MeldeTraSubscriptionsQuery(
            businessId = businessId.orEmpty(),
            beforeId = Optional2.presentIfNotNull(cursor),
            limit = pageSize,
            sizeProfilePhotoS = photoSizeUtil.badgeSize
        )
    }

    override fun parseText(response: ApolloResponse<*>): String? {
        val data = response.data as MeldeTraSubscriptionsQuery.Data?
        return data?.qualify_extend_subscriptions?.range?.before
    }

    override fun parseItems(response: ApolloResponse<*>): List<MeldeTraSubscriptionFragment> {
        // A null data gives an empty page. Non-null data without qualify_extend_subscriptions or
        // range throws NullPointerException from the !! calls.
        val data = response.data as MeldeTraSubscriptionsQuery.Data?
            ?: return emptyList()
        return data.qualify_extend_subscriptions!!.range!!.data.map { subscription ->
            subscription.meldeTraSubscriptionFragment
        }
    }
}
