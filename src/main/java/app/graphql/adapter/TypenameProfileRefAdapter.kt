/*
 * Converts InvestSecurityUnlockMutation.Invest_security_unlock, a __typename plus a fragment owned
 * by InvestSecurityAdapter5. Reading scans the keys for __typename, calls reader.m() and passes
 * the reader to InvestSecurityAdapter5.a. The fragment is always read, whatever the type name.
 * Writing puts __typename first and then lets InvestSecurityAdapter5.write add the fragment, with
 * no key of its own.
 */
package app.graphql.adapter

import app.feed12.InvestSecurityAdapter5
import app.graphql3.InvestSecurityUnlockMutation

object TypenameProfileRefAdapter :
    n4.a_2<InvestSecurityUnlockMutation.Invest_security_unlock> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestSecurityUnlockMutation.Invest_security_unlock
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InvestSecurityUnlockMutation.Invest_security_unlock {
    // Starts as null, so if no __typename key turns up, the value comes from n4.f_2.a at the
    // return.
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // rewind so the fragment adapter reads the same object from its start
    reader.m()
    // This read runs before the __typename fallback below, so the fragment is read even when
    // __typename was missing.
    val investSecurityDetailFragment = InvestSecurityAdapter5.a(reader, customScalarAdapters)
    return InvestSecurityUnlockMutation.Invest_security_unlock(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      investSecurityDetailFragment = investSecurityDetailFragment
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestSecurityUnlockMutation.Invest_security_unlock
  ) {
    val typename = value.__typename
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, typename)
    // Nothing here writes a key for the fragment; InvestSecurityAdapter5.write gets the same
    // writer right after the __typename value.
    InvestSecurityAdapter5.write(writer, customScalarAdapters,
        value.investSecurityDetailFragment)
  }
}
