/*
 * Maps a UserPersonalInfoFragment to an owner's id, name, alias and small photo, and decides from
 * its energy subscription status whether the user counts as subscribed. The SubscriptionMappers
 * object repeats these under named getters and adds two ArticleReactionFragment checks from
 * app.article.preview.
 */
package app.article.mapper

import android.net.Uri
import app.article.preview.getSubscriptionPlan
import app.article.preview.isSubscribed
import app.feed12.ArticleReactionFragment
import app.feed12.UserPersonalInfoFragment
import app.schema.InvestEnergySubscriptionStatus
import com.branotix.util.photo.PhotoInfo

val UserPersonalInfoFragment.planTitle get() = userFragment.alias
/**
 * Nullable, so it is null rather than false when auth is missing.
 */
val UserPersonalInfoFragment.active get() = auth?.canCreate
val UserPersonalInfoFragment.ownerId get() = userFragment.id
val UserPersonalInfoFragment.ownerName get() = userFragment.name
val UserPersonalInfoFragment.ownerPhoto: PhotoInfo?
    get() = userFragment.profile?.userProfileFragment?.photo?.let {
        PhotoInfo(it.id, Uri.parse(it.sizeS.photoFragment.src), it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height)
    }

/**
 * Cancelled still counts as subscribed, while a null profile, subscription or status counts as
 * not.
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
    /**
     * The qualified name is needed so the call reaches the top-level function rather than this
     * method.
     */
    fun isSubscribed(userProfile: UserPersonalInfoFragment?): Boolean =
        app.article.mapper.isSubscribed(userProfile)

    fun getPlanTitle(user: UserPersonalInfoFragment) = user.planTitle
    /**
     * Returns the same alias as getPlanTitle.
     */
    fun getUsername(user: UserPersonalInfoFragment) = user.planTitle
    fun getOwnerId(user: UserPersonalInfoFragment) = user.ownerId
    fun getOwnerName(user: UserPersonalInfoFragment) = user.ownerName
    /**
     * Returns the same name as getOwnerName.
     */
    fun getDisplayName(user: UserPersonalInfoFragment) = user.ownerName
    fun getOwnerPhoto(user: UserPersonalInfoFragment) = user.ownerPhoto

    /** The reader's comment option and reaction of an article (app.article.preview's forms). */
    fun isSubscribed(viewer: ArticleReactionFragment): Boolean = viewer.isSubscribed()
    fun getSubscriptionPlan(viewer: ArticleReactionFragment) = viewer.getSubscriptionPlan()
}
