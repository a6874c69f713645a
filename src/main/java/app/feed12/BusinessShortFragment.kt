/*
 * Holds a business record's id, type, name, optional profile photo, wallet, optional permissions
 * and spending config as immutable nested data classes; the photo chain runs Profile2 to Photo to
 * SizeS to PhotoFragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.Id

data class BusinessShortFragment(
  val id: String,
  val type: Id,
  val name: String?,
  val profile: Profile2?,
  val wallet: Wallet,
  val auth: Auth?,
  val config: Config
) : ContextStatus.Key {
  data class Wallet(
    val id: String
  )

  data class Auth(
    val can_manage: Boolean,
    val can_delete: Boolean
  )

  data class Config(
    val sponsor_purchase_spending_limit_min: Int
  )

  data class Profile2(
    val photo: Photo?
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS
  )

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment
  )
}
