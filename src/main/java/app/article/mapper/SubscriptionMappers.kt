package app.article.mapper

import app.feed12.UserPersonalInfoFragment
import app.schema.InvestEnergySubscriptionStatus

val UserPersonalInfoFragment.planTitle get() = userFragment.alias
val UserPersonalInfoFragment.active get() = auth?.canCreate
val UserPersonalInfoFragment.ownerId get() = userFragment.id
val UserPersonalInfoFragment.ownerName get() = userFragment.name
/**
 * The owner photo uses the small size.
 */
val UserPersonalInfoFragment.ownerPhoto get() = userFragment.bannerPhoto

/**
 * Cancelled still counts as subscribed. A null profile, subscription or status gives false. The
 * when has no else, so a new enum constant will not compile until it is listed.
 */
fun isSubscribed(userProfile: UserPersonalInfoFragment?): Boolean {
    val status: InvestEnergySubscriptionStatus? = userProfile?.energySubscription?.status
    return when(status) {
        InvestEnergySubscriptionStatus.active,
        InvestEnergySubscriptionStatus.renewing,
        InvestEnergySubscriptionStatus.cancelled -> true

        InvestEnergySubscriptionStatus.failed,
        InvestEnergySubscriptionStatus.inactive,
        InvestEnergySubscriptionStatus.UNKNOWN__,
        null -> false
    }
}

/**
 * The same calls for callers that name the file: SubscriptionMappers.getDisplayName(...).
 */
object SubscriptionMappers {
    fun isSubscribed(userProfile: UserPersonalInfoFragment?): Boolean =
        app.article.mapper.isSubscribed(userProfile)
}
