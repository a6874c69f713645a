/*
 * Following a security gives back a Single of a nullable string, but unfollowing takes a separate
 * follow id and only completes.
 */
package app.repository

import app.schema.FollowAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Following and unfollowing an investment security.
 */
interface InvestSecurityBinding {
    fun followSecurity(investSecurityId: String, investSecurityFollow: FollowAction, notification: Boolean?): Single<String?>

    fun unfollowSecurity(investFollowSecurityId: String): Completable
}
