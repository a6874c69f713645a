/*
 * Gives an InvestSecuritySection its id, stat target and security content, all taken from an
 * invest security feed item fragment at construction. followId and createdAt start as null and can
 * be set later. The grouping, highlight and separator flags start at fixed values.
 */
package app.feed5

import app.feed12.FeedItemInvestSecurityFeedItemFragment
import app.feed12.InvestSecurityFeedFragment
import com.branotix.core.authentication.CurrentUserProvider
import java.util.Calendar

class ScheduledDateFeedItem(
    private val fragment: FeedItemInvestSecurityFeedItemFragment,
    currentUserProvider: CurrentUserProvider
) : InvestSecuritySection(currentUserProvider) {

    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    /**
     * The content is read once, at construction, from the fragment's nested invest security entry.
     */
    override val securityContent: InvestSecurityFeedFragment =
        fragment.onFeedItemInvestSecurity.invest_security.investSecurityFeedFragment
    override var followId: String? = null
    override var createdAt: Calendar? = null

    override var isGrouped: Boolean = false
    val isCollapsing: Boolean = true
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = true
}
