package app.repository

import app.schema.FollowAction
import fi0.a_2
import fi0.p_2

/**
 * Following and unfollowing an investment security.
 */
interface InvestSecurityBinding {
    fun followSecurity(investSecurityId: String, investSecurityFollow: FollowAction, notification: Boolean?): p_2<String?>

    fun unfollowSecurity(investFollowSecurityId: String): a_2
}
