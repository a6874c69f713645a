package com.branotix.core.authentication

import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.UserPersonalInfoFragment
import fi0.a_2
import fi0.p_2
import app.prefs.CurrentUserPreferences
import app.schema.Gender

interface AuthRepository {
  fun getSelectedBusinessId(): String?

  fun setSelectedBusinessId(businessId: String)

  fun refreshBusinesses(): a_2

  fun getCurrentUserId(): String?

  fun getCurrentUser(): UserPersonalInfoFragment?

  fun isLoggedIn():Boolean

  val currentBusiness: UserPersonalInfoFragment?

  val profile: CurrentUserPreferences?

  fun loadAccount(account: AccountSource.Account?): Pair<String?, String?>

  fun updateProfile(profileInfo: ProfileInfo): p_2<*>

  fun saveName(name: String): p_2<*>

  fun getBusinessIdFor(pageId: String): String?

  fun refreshCurrentUser()

  fun getPersonalBusinessId(): String?

  fun getBoostablePageCount(): p_2<Int?>

  /**
   * business may be null, but availableBusinesses is never null. It can still be empty.
   */
  data class AvailableBusinessOfPage(
    val business: BusinessShortFragment?,
    val availableBusinesses: List<BusinessProfileFragment>
  )


  /**
   * Every field is mutable and defaults to null, so a partly filled instance can be built and
   * passed to updateProfile.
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
