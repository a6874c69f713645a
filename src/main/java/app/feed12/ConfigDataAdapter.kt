/*
 * Converts BusinessFragment. a collects six fields in any order, then reads a
 * BusinessShortFragment from the same r4.f_2 through UserAdapter6 and combines both into one
 * value. Only __typename, id and config are checked for presence; auth, finance and
 * coupon_remaining may stay null. write passes the six names in fixed order, then the short
 * fragment's output.
 */
package app.feed12

object ConfigDataAdapter : n4.a_2<BusinessFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "auth",
      "finance", "config", "coupon_remaining")

  // Forwards to [write].
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: BusinessFragment) {
    write(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessFragment {
    var __typename: String? = null
    var id: String? = null
    var auth: BusinessFragment.Auth? = null
    var finance: BusinessFragment.Finance? = null
    var config: BusinessFragment.Config? = null
    var couponRemaining: Double? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
        2 -> auth = n4.b_2.b(n4.b_2.d(CanManageAdapter, false, 1, null)).a(reader, customScalarAdapters) as BusinessFragment.Auth?
        3 -> finance = n4.b_2.b(n4.b_2.d(CreditBalanceAdapter, false, 1, null)).a(reader, customScalarAdapters) as BusinessFragment.Finance?
        4 -> config = n4.b_2.d(SponsorPurchaseAmountMinAdapter, false, 1, null).a(reader, customScalarAdapters) as BusinessFragment.Config
        5 -> couponRemaining = n4.b_2.j.a(reader, customScalarAdapters)
        else -> {
          // The short fragment is read after the field loop ends and before the presence checks,
          // with reader.m() called first.
          reader.m()
          val businessShortFragment: BusinessShortFragment = UserAdapter6.a(reader, customScalarAdapters)
          if (__typename == null) {
            n4.f_2.a(reader, "__typename")
          }
          if (id == null) {
            n4.f_2.a(reader, "id")
          }
          if (config == null) {
            n4.f_2.a(reader, "config")
          }
          return BusinessFragment(__typename, id, auth, finance, config, couponRemaining, businessShortFragment)
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: BusinessFragment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    // auth and finance go through the extra n4.b_2.b wrapper that config lacks, matching how a
    // reads them; keep the read and write wrappers identical for each field.
    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(CanManageAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.auth)
    writer.p0("finance")
    n4.b_2.b(n4.b_2.d(CreditBalanceAdapter, false, 1, null)).b(writer,
        customScalarAdapters, value.finance)
    writer.p0("config")
    n4.b_2.d(SponsorPurchaseAmountMinAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.config)
    writer.p0("coupon_remaining")
    n4.b_2.j.b(writer, customScalarAdapters, value.coupon_remaining)
    // The short fragment's output follows the six fields without a name of its own.
    UserAdapter6.writeValue(writer, customScalarAdapters, value.businessShortFragment)
  }
}
