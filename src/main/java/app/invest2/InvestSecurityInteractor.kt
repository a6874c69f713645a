package app.invest2

import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import java.util.Calendar

/**
 * The invest-security actions a screen hands its rows and menus: following and favouriting a
 * security, opening its detail, and starting a discussion or a post about it. InvestActions does
 * them.
 */
interface InvestSecurityInteractor {
    fun unfavoriteSecurity(investFollowSecurityId: String)

    /** Opens the security search that starts a discussion as the given account. */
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
}
