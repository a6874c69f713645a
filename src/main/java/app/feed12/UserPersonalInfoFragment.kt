/*
 * Holds a user's personal data as fragment data: status, energy balance and subscription, linked
 * sign-in accounts, profile, wallet and the nested UserFragment. All of it is kept in immutable
 * data classes with structural equality.
 */
package app.feed12

import app.schema.Gender
import app.schema.InvestEnergySubscriptionStatus
import app.schema.UserStatus
import app.coroutine.context.Fragment
import java.util.Calendar

/**
 * Properties are the response's fields in camel case; non-null ones must be present to construct the
 * object.
 */
data class UserPersonalInfoFragment(
  val __typename: String,
  val status: UserStatus,
  val remainingEnergy: Int?,
  val energySubscription: EnergySubscription?,
  val authentications: Authentications,
  val profile: Profile2?,
  val auth: Auth?,
  val questionSubscribeUnacknowledgedCount: Int?,
  val investFollowSecurityUnacknowledgedCount: Int?,
  val wallet: Wallet?,
  val userFragment: UserFragment
) : Fragment.Data {
  data class EnergySubscription(
    val id: String,
    val status: InvestEnergySubscriptionStatus,
    val renewTime: Calendar
  )

  /**
   * Each sign-in provider is nullable, so a provider that is not linked is null rather than an
   * empty object.
   */
  data class Authentications(
    val phone: Phone?,
    val email: Email?,
    val facebook: Facebook?,
    val apple: Apple?,
    val google: Google?
  )

  data class Phone(
    val tel: String?
  )

  data class Email(
    val email: String?
  )

  data class Facebook(
    val id: String,
    val name: String?
  )

  data class Apple(
    val id: String
  )

  data class Google(
    val id: String,
    val email: String?
  )

  /**
   * Every profile field is nullable, unlike renewTime in EnergySubscription. birthTimeEstimated is
   * a nullable Boolean, so null stays distinct from false.
   */
  data class Profile2(
    val gender: Gender?,
    val birthTime: Calendar?,
    val birthTimeEstimated: Boolean?
  )

  data class Auth(
    val canCreate: Boolean
  )

  data class Wallet(
    val id: String
  )
}
