/*
 * Holds a payment target as four nullable sections: coupon, qualify_extend, voucher_invoice and
 * invest_energy. Each section is a nested data class with no logic of its own.
 */
package app.feed12

data class PaymentPayForFragment(
  val coupon: Coupon?,
  val qualify_extend: Qualify_extend?,
  val voucher_invoice: Voucher_invoice?,
  val invest_energy: Invest_energy?
) :
  n4.n0_2.a_2 {
  /**
   * Coupon, Page, Iap_product and Voucher each keep the __typename string next to the fragment
   * object built for it.
   */
  data class Coupon(
    val __typename: String,
    val couponFragment: CouponFragment
  )

  data class Qualify_extend(
    val id: String,
    val business: Business,
    val page: Page,
    val iap_product: Iap_product,
    val subscription_prorate: Subscription_prorate?
  )

  data class Business(
    val id: String,
    val name: String?
  )

  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount
  )

  data class Iap_product(
    val __typename: String,
    val iapProductFragment: IapProductMeldeTra
  )

  data class Subscription_prorate(
    val day: Int,
    val amount: Double
  )

  data class Voucher_invoice(
    val id: String,
    val cart: Cart
  )

  /**
   * amount is stored as given, beside items; nothing here derives it from the item prices and
   * quantities.
   */
  data class Cart(
    val id: String,
    val amount: Double,
    val items: List<Item>,
    val note: String?
  )

  data class Item(
    val price: Double,
    val quantity: Int,
    val voucher: Voucher
  )

  data class Voucher(
    val __typename: String,
    val voucherPropertiesFragment: VoucherPropertiesFragment
  )

  data class Invest_energy(
    val id: String
  )
}
