/*
 * Converts SponsorPurchaseQuery.Data and its single "sponsor_purchase" field through
 * BusinessAdapter6, wrapped by n4.b_2.c. Here the second argument is true, where ArticlesAdapter6
 * passes false. Method b forwards to write.
 */
package app.graphql.adapter

import app.graphql3.SponsorPurchaseQuery

object SponsorPurchaseAdapter3 : n4.a_2<SponsorPurchaseQuery.Data> {
  private val RESPONSE_NAMES = listOf(
      "sponsor_purchase"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SponsorPurchaseQuery.Data {
    var sponsorPurchase: SponsorPurchaseQuery.Sponsor_purchase? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> sponsorPurchase = n4.b_2.c(BusinessAdapter6, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop never assigned sponsorPurchase, n4.f_2.a(reader, "sponsor_purchase") supplies
    // the value.
    return SponsorPurchaseQuery.Data(
      sponsor_purchase = sponsorPurchase ?: n4.f_2.a(reader, "sponsor_purchase")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SponsorPurchaseQuery.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SponsorPurchaseQuery.Data
  ) {
    writer.p0("sponsor_purchase")
    // This call must pass the same true flag as a, so both directions use one adapter setup.
    n4.b_2.c(BusinessAdapter6,
        true).b(writer, customScalarAdapters, value.sponsor_purchase)
  }
}
