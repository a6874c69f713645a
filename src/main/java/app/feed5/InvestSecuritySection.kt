/*
 * Base for feed sections that show one invest security, built from a security fragment supplied by
 * a subclass plus that fragment's first related article. createItems pulls out the security, the
 * first article and the article count. buildSecurityItems then turns them into one item whose type
 * and discussion block depend on whether a follow id and an article exist. No sub-loading is
 * started.
 */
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
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar

/**
 * An item section for invest security elements
 */
abstract class InvestSecuritySection(
    private val currentUserProvider: CurrentUserProvider
) : FeedItemSection() {

    override fun loadSubItems(): List<Disposable> = emptyList()

    // Mandatory methods here
    abstract val followId: String?
    abstract val createdAt: Calendar?
    abstract val securityContent: InvestSecurityFeedFragment

    private fun buildSecurityItems(
        security: Security,
        article: ArticleInvestFragment?,
        discussionCount: Int
    ): List<FeedItem> {
        // A non-null followId selects the follow variant; the same followId is also passed to the
        // view and to the discussion.
        val itemType = if (followId != null) {
            FeedItemType.INVEST_SECURITY_FOLLOW
        } else {
            FeedItemType.INVEST_SECURITY
        }

        // The unlock icon shows only when SubscriptionMappers reports the current business as not
        // subscribed.
        return listOf(
            FeedSingleDao(
                id = "${itemId}||$itemType",
                type = itemType,
                data = security.toFeedInvestSecurityView(
                    showUnlockIcon = !SubscriptionMappers.isSubscribed(currentUserProvider.currentBusiness),
                    investFollowSecurityId = followId,
                    statTarget = targetId,
                    discussion = if (article != null) {
                        // With an article present, the discussion view gets the follow id as
                        // feedId, createdAt as its sync date and the remaining article count as
                        // its position.
                        FeedInvestSecurityView.InvestSecurityData.Discussion.ArticleDiscussion(
                            article.buildDiscussionView(
                                feedId = followId,
                                syncedDate = createdAt,
                                position = discussionCount,
                                statTarget = targetId
                            )
                        )
                    } else {
                        FeedInvestSecurityView.InvestSecurityData.Discussion.NoDiscussion
                    }
                ),
                feedId = itemId
            )
        )
    }

    override fun createItems(): List<FeedItem> {
        val security = securityContent.investSecurityFragment
        val firstArticle = securityContent.articles.range.data.firstOrNull()
        // Counts the articles beyond the first one shown, e.g. 4 articles give 3; with no articles
        // this becomes -1.
        val discussionCount = securityContent.articles.count - 1
        return buildSecurityItems(security, firstArticle?.articleInvestFragment, discussionCount)
    }
}
