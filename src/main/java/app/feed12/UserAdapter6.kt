/*
 * Converts BusinessShortFragment to and from a field stream of seven fields. a loops until
 * reader.a1 returns an index outside 0..6, storing each field by its position in RESPONSE_NAMES.
 * id and type use their own adapters and name uses n4.b_2.i. The four object fields go through
 * n4.b_2.d, with profile and auth also wrapped by n4.b_2.b. Only id, type, wallet and config are
 * checked after the loop. writeValue writes all seven fields in list order, reusing the reader's
 * adapter chains.
 */
package app.feed12

import app.adapter2.ValueScalarAdapter
import app.schema.Id

object UserAdapter6 : n4.a_2<BusinessShortFragment> {
  /**
   * The when branches in a match on positions in this list, so id is 0 and config is 6; inserting
   * a name would shift every later branch.
   */
  private val RESPONSE_NAMES = listOf("id", "type", "name", "profile", "wallet", "auth",
      "config")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BusinessShortFragment {
    var id: String? = null
    var type: Id? = null
    var name: String? = null
    var profile: BusinessShortFragment.Profile2? = null
    var wallet: BusinessShortFragment.Wallet? = null
    var auth: BusinessShortFragment.Auth? = null
    var config: BusinessShortFragment.Config? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String
        // type is an Id read through ValueScalarAdapter, and ValueScalarAdapter.writeValue writes
        // it back.
        1 -> type = ValueScalarAdapter.a(reader, customScalarAdapters)
        // name is cast to String?, so an absent name stays null, and no check after the loop
        // covers it.
        2 -> name = n4.b_2.i.a(reader, customScalarAdapters) as String?
        3 -> profile = n4.b_2.b(n4.b_2.d(PhotoAdapter6,
            false)).a(reader, customScalarAdapters) as BusinessShortFragment.Profile2?
        4 -> wallet = n4.b_2.d(IdOnlyAdapter7,
            false).a(reader, customScalarAdapters) as BusinessShortFragment.Wallet?
        5 -> auth = n4.b_2.b(n4.b_2.d(ManageDeleteAdapter,
            false)).a(reader, customScalarAdapters) as BusinessShortFragment.Auth?
        6 -> config = n4.b_2.d(SponsorPurchaseSpendingLimitMinAdapter, false).a(reader, customScalarAdapters) as BusinessShortFragment.Config?
        else -> break
      }
    }

    if (id == null) n4.f_2.a(reader, "id")

    if (type == null) n4.f_2.a(reader, "type")

    // wallet and config are checked here. profile and auth, which are read with the extra n4.b_2.b
    // wrapper, are not checked.
    if (wallet == null) n4.f_2.a(reader, "wallet")

    if (config == null) n4.f_2.a(reader, "config")

    return BusinessShortFragment(
        id = id,
    type = type,
    name = name,
    profile = profile,
    wallet = wallet,
    auth = auth,
    config = config
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessShortFragment) {
    writeValue(writer, customScalarAdapters, value as BusinessShortFragment)
  }

  fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value:
      BusinessShortFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("type")
    ValueScalarAdapter.writeValue(writer, customScalarAdapters, value.type)

    writer.p0("name")
    n4.b_2.i.b(writer, customScalarAdapters, value.name)

    writer.p0("profile")
    n4.b_2.b(n4.b_2.d(PhotoAdapter6, false)).b(writer, customScalarAdapters, value.profile)

    writer.p0("wallet")
    n4.b_2.d(IdOnlyAdapter7, false).b(writer, customScalarAdapters, value.wallet)

    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(ManageDeleteAdapter, false)).b(writer, customScalarAdapters, value.auth)

    writer.p0("config")
    // config is written last, keeping the same order as RESPONSE_NAMES.
    n4.b_2.d(SponsorPurchaseSpendingLimitMinAdapter, false).b(writer, customScalarAdapters, value.config)
  }
}
