/*
 * Declares what callers need for authentication state: the logged-in check, current user ids,
 * selected and personal business ids, the profile, and profile edits. Plain getters answer
 * synchronously with nullable values. Refreshes and edits return RxJava Completable or Single, so
 * their work is tied to subscription.
 */
package com.branotix.core.authentication

import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.UserPersonalInfoFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.prefs.CurrentUserPreferences
import app.schema.Gender

interface AuthRepository {
  fun getSelectedBusinessId(): String?

  fun setSelectedBusinessId(businessId: String)

  fun refreshBusinesses(): Completable

  fun getCurrentUserId(): String?

  fun getCurrentUser(): UserPersonalInfoFragment?

  fun isLoggedIn():Boolean

  val currentBusiness: UserPersonalInfoFragment?

  val profile: CurrentUserPreferences?

  fun loadAccount(account: AccountSource.Account?): Pair<String?, String?>

  /**
   * Single<*> leaves the emitted type open, so callers can rely only on success or error.
   */
  fun updateProfile(profileInfo: ProfileInfo): Single<*>

  fun saveName(name: String): Single<*>

  fun getBusinessIdFor(pageId: String): String?

  fun refreshCurrentUser()

  fun getPersonalBusinessId(): String?

  fun getBoostablePageCount(): Single<Int?>

  /**
   * Pairs a page's business, which may be absent, with the businesses available for that page.
   */
  data class AvailableBusinessOfPage(
    val business: BusinessShortFragment?,
    val availableBusinesses: List<BusinessProfileFragment>
  )


  /**
   * Every field is a nullable var defaulting to null, so a caller can build an empty instance and
   * set only the fields it changes.
   */
  data class ProfileInfo(
    var gender: Gender? = null,
    var age: Int? = null,
    var photoId: String? = null,
    var coverPhotoId: String? = null,
    var birthdate: String? = null,
    var about: String? = null,
    var work: String? = null,
    var education: String? = null,
    var locationId: String? = null,
  )
}
