/*
 * Adapts an invest follow-security feed item into an InvestSecuritySection by copying its ids,
 * acknowledged time, security content and follow id out of the nested fragment once, at
 * construction; the section is grouped, separated and never highlighted.
 */
package app.feed5

import app.feed12.FeedItemInvestFollowSecurityFeedItemFragment
import app.feed12.InvestSecurityFeedFragment
import com.branotix.core.authentication.CurrentUserProvider
import java.util.Calendar

class ArticleDateSection(
    private val fragment: FeedItemInvestFollowSecurityFeedItemFragment,
    currentUserProvider: CurrentUserProvider
) : InvestSecuritySection(currentUserProvider) {

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    /**
     * May be null, because the fragment's acknowledged time is optional.
     */
    override val createdAt: Calendar? = fragment.onFeedItemInvestFollowSecurity.invest_follow_security.acknowledged_time
    override val securityContent: InvestSecurityFeedFragment = fragment.onFeedItemInvestFollowSecurity.invest_follow_security.invest_security.investSecurityFeedFragment
    override val followId: String = fragment.onFeedItemInvestFollowSecurity.invest_follow_security.id
    override val isHighlighted: Boolean = false
}
