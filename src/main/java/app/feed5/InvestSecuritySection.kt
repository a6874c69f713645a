package app.feed5

import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.common.feed.view.FeedInvestSecurityView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.article.preview.buildDiscussionView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.ArticleInvestFragment
import app.feed12.InvestSecurityFeedFragment
import app.feed12.Security
import app.invest.summary.toFeedInvestSecurityView
import app.article.mapper.SubscriptionMappers
import java.util.Calendar

/**
 * An item section for invest security elements
 */
abstract class InvestSecuritySection(
    private val currentUserProvider: CurrentUserProvider
) : FeedItemSection() {

    override fun loadSubItems(): List<ii0.b_2> = emptyList()

    // Mandatory methods here
    abstract fun getFollowId(): String?
    abstract fun getCreatedAt(): Calendar
    abstract fun getSecurityContent(): InvestSecurityFeedFragment

    private fun buildSecurityItems(
        security: Security,
        article: ArticleInvestFragment?,
        discussionCount: Int
    ): List<FeedItem> {
        // Whether a follow id is present decides between the follow variant and the plain variant.
        val itemType = if (getFollowId() != null) {
            FeedItemType.INVEST_SECURITY_FOLLOW
        } else {
            FeedItemType.INVEST_SECURITY
        }

        return listOf(
            FeedSingleDao(
                id = "${getItemId()}||$itemType",
                type = itemType,
                data = security.toFeedInvestSecurityView(
                    isHide = !SubscriptionMappers.isSubscribed(currentUserProvider.currentBusiness),
                    followId = getFollowId(),
                    targetId = getTargetId()!!,
                    investSecurityDiscussionView = if (article != null) {
                        // A discussion view is built only when a first article exists.
                        FeedInvestSecurityView.InvestSecurityData.Discussion.ArticleDiscussion(
                            article.buildDiscussionView(
                                followId = getFollowId(),
                                createdAt = getCreatedAt(),
                                count = discussionCount,
                                sectionId = getTargetId()!!
                            )
                        )
                    } else {
                        FeedInvestSecurityView.InvestSecurityData.Discussion.NoDiscussion
                    }
                ),
                feedId = getItemId()
            )
        )
    }

    override fun createItems(): List<FeedItem> {
        val security = getSecurityContent().investSecurityFragment
        // getSecurityContent is read three times, so it should return the same content on each
        // call.
        val firstArticle = getSecurityContent().articles.page.items.firstOrNull()
        // The first article is excluded from the count. For example, a totalCount of 5 gives 4. A
        // totalCount of 0 gives -1, but then there is no article, so NoDiscussion is used.
        val discussionCount = getSecurityContent().articles.totalCount - 1
        return buildSecurityItems(security, firstArticle?.article, discussionCount)
    }
}
