package app.feed12

import app.schema.Gender
import app.schema.InvestEnergySubscriptionStatus
import app.schema.UserStatus
import com.apollographql.apollo3.api.Fragment
import java.util.Calendar

/**
 * Properties keep the response's snake_case names; non-null ones must be present to construct the
 * object.
 */
data class UserPersonalInfoFragment(
  val __typename: String,
  val status: UserStatus,
  val remaining_energy: Int?,
  val energy_subscription: Energy_subscription?,
  val authentications: Authentications,
  val profile: Profile?,
  val auth: Auth?,
  val question_subscribe_unacknowledged_count: Int?,
  val invest_follow_security_unacknowledged_count: Int?,
  val wallet: Wallet?,
  val userFragment: UserFragment
) : Fragment.Data {
  /**
   * Calendar is not a JSON type, so renew_time needs a custom scalar adapter when read.
   */
  data class Energy_subscription(
    val id: String,
    val status: InvestEnergySubscriptionStatus,
    val renew_time: Calendar
  )

  /**
   * Each sign-in method is nullable on its own, so any subset may be present.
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

  data class Profile(
    val gender: Gender?,
    val birth_time: Calendar?,
    val birth_time_estimated: Boolean?
  )

  data class Auth(
    val can_create: Boolean
  )

  data class Wallet(
    val id: String
  )
}
