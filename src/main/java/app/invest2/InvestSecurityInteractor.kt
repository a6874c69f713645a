package app.invest2

import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import java.util.Calendar

/**
 * The invest-security actions a screen hands on (InvestActions): favoriting, the security's detail
 * and search screens, and a discussion post about a security.
 */
interface InvestSecurityInteractor {
    fun unfavoriteSecurity(investFollowSecurityId: String)

    fun openZalveRenSecurity(accountId: String, authorType: AuthorType)

    fun openStockDetail(investSecurityId: String)

    fun updateFollowState(investSecurityId: String, followAction: FollowAction?, isFollowing: Boolean, statTarget: String)

    fun openComposerWithSecurity(
        investSecurityId: String,
        investSecuritySymbol: String,
        securityName: String?,
        previousCloseDate: Calendar?,
        previousClosePrice: Double?
    )

    fun openComposerWithInvestData(accountId: String, authorType: AuthorType, investData: InvestData)

    /**
     * The feed's security rows (FeedScreenPresenter) ask for a profile by the id their row gives
     * (the security's follow id in this version's rows); this version has no such profile screen, so
     * nothing opens.
     */
    fun openProfile(profileId: String) {}
}
