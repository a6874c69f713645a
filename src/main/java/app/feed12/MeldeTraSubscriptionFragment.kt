/*
 * Holds a subscription's fetched data as immutable values: its business and page, renewal time,
 * current period and status, plus an optional renewal product. The period's qualifying product and
 * the renewal product each come as one of two variants behind a shared interface. Each variant
 * exposes the same product fragment through a property that only the first variant guarantees to
 * be non-null.
 */
package app.feed12

import app.schema.MeldeTraSubscriptionStatus
import com.apollographql.apollo3.api.Fragment
import java.util.Calendar

data class MeldeTraSubscriptionFragment(
  val id: String,
  val business: Business,
  val page: Page,
  val renew_time: Calendar,
  val period: Period,
  val renew_iap_product: RenewIapProductRef?,
  val status: MeldeTraSubscriptionStatus
) : Fragment.Data {
  data class Business(
    val id: String
  )

  data class Page(
    val __typename: String,
    val pageOnAccountShortWithProfilePhotoFragment: app.feed12.PageOnAccountShortWithProfilePhotoFragment
  )

  data class Period(
    val id: String,
    val qualify_extend: Qualify_extend
  )

  data class Qualify_extend(
    val id: String,
    val iap_product: IapProductRef
  )

  /**
   * Only IapProductMeldeTraSubscriptionIap_product guarantees non-null fragment data.
   * OtherIap_product may carry null, so read through this interface and check for null.
   */
  interface IapProductRef {
    val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription?
  }

  data class OnIapProductMeldeTraSubscription(
    val __typename: String,
    val iapProductMeldeTraSubscriptionFragment: app.feed12.IapProductFragment2
  )

  data class IapProductMeldeTraSubscriptionIap_product(
    val __typename: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription
  ) : IapProductRef

  data class OtherIap_product(
    val __typename: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription?
  ) : IapProductRef

  /**
   * Unlike IapProductRef, this interface is sealed, so a when over it can cover both renewal
   * variants without an else branch.
   */
  sealed interface RenewIapProductRef {
    val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription1?
  }

  /**
   * This has the same shape as OnIapProductMeldeTraSubscription but is a separate type.
   * Values from period and renew_iap_product are not interchangeable.
   */
  data class OnIapProductMeldeTraSubscription1(
    val __typename: String,
    val iapProductMeldeTraSubscriptionFragment: app.feed12.IapProductFragment2
  )

  /**
   * Both renewal variants carry an id, which the period's product variants do not.
   */
  data class IapProductMeldeTraSubscriptionRenew_iap_product(
    val __typename: String,
    val id: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription1
  ) : RenewIapProductRef

  data class OtherRenew_iap_product(
    val __typename: String,
    val id: String,
    override val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription1?
  ) : RenewIapProductRef
}
