/*
 * Converts InvestFollowSecurityAcknowledgeMutation.User to and from two fields, id and
 * invest_follow_security_unacknowledged_count. Method a fills whichever field a1 reports until it
 * returns neither 0 nor 1, and b writes both fields, id first.
 */
package app.graphql.adapter

import app.graphql3.InvestFollowSecurityAcknowledgeMutation

/**
 * An adapter for the [InvestFollowSecurityAcknowledgeMutation.User] object.
 */
object IdAndUnacknowledgedCountAdapter : n4.a_2<InvestFollowSecurityAcknowledgeMutation.User> {
  private val RESPONSE_NAMES = listOf("id", "invest_follow_security_unacknowledged_count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InvestFollowSecurityAcknowledgeMutation.User {
    var _id: String? = null
    var _investFollowSecurityUnacknowledgedCount: Int? = null

    loop@ while (true) {
      // The numbers 0 and 1 are the positions of the names in RESPONSE_NAMES, so reordering that
      // list would require swapping these branches.
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> _investFollowSecurityUnacknowledgedCount = n4.b_2.k.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only id falls back to n4.f_2.a; a count that was never read stays null.
    return InvestFollowSecurityAcknowledgeMutation.User(
        id = _id ?: n4.f_2.a(reader,"id"),
        invest_follow_security_unacknowledged_count = _investFollowSecurityUnacknowledgedCount
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InvestFollowSecurityAcknowledgeMutation.User) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("invest_follow_security_unacknowledged_count")
    n4.b_2.k.b(writer, customScalarAdapters, value.invest_follow_security_unacknowledged_count)
  }
}
