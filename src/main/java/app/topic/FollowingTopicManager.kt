package app.topic

import app.business.data.ImageSizes
import app.feed12.TopicShortWithIntroductionFragment
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.core.Single

/**
 * The current user's communities for the joined-and-pinned strip, from one request: the pinned
 * ones (memberTopics), the followed ones (ownerTopics) and how many are followed in all.
 */
data class FollowingCommunities(
    val memberTopics: List<TopicShortWithIntroductionFragment>,
    val ownerTopics: List<TopicShortWithIntroductionFragment>,
    val totalCount: Int,
)

/**
 * Reads the user's followed and pinned communities (UserTopicFollowingsWithPinTopicsQuery). A
 * page holds one [FollowingCommunities]; its lastId is the cursor before which the next page of
 * followed communities starts.
 */
class FollowingTopicManager(
    private val apolloClient: GraphqlClient,
    private val currentUserProvider: CurrentUserProvider,
    private val photoSizeUtil: ImageSizes,
) {

    fun getFollowingCommunities(beforeId: String?): Single<RangeResult<FollowingCommunities>> {
        val query = UserTopicFollowingsWithPinTopicsQuery(
            userId = n4.y0_2.a.b(currentUserProvider.getCurrentUserId()),
            beforeId = n4.y0_2.a.b(beforeId),
            loadPinnedTopics = true,
            limitJoinedTopics = n4.y0_2.a.b(null),
            limitPinTopics = n4.y0_2.a.b(null),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
        )
        return apolloClient.executeQuery(query).map { response ->
            val data = response.c
            val followings = data?.user?.topic_followings
            val communities = FollowingCommunities(
                memberTopics = data?.pin_topics?.range?.data.orEmpty().map { it.topicShortWithIntroductionFragment },
                ownerTopics = followings?.range?.data.orEmpty().map { it.topicShortWithIntroductionFragment },
                totalCount = followings?.count ?: 0,
            )
            RangeResult(listOf(communities), followings?.range?.before != null, followings?.range?.before, followings?.count?.toLong())
        }
    }
}
