/*
 * Reads and writes the invest-security fragment, whose one field, invest_security, goes through
 * TypenameAdapter20 wrapped by n4.b_2.c with true; b simply delegates to write.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemInvestSecurity

object InvestSecurityAdapter4 : n4.a_2<OnFeedItemInvestSecurity> {
   private val RESPONSE_NAMES: List<String> = listOf("invest_security")

   override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: OnFeedItemInvestSecurity) {
      write(writer, customScalarAdapters, value)
   }

   override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFeedItemInvestSecurity {
      var invest_security: FeedQueryData.Invest_security? = null

      // The loop runs while a1 reports index 0. A repeated invest_security overwrites the earlier
      // value, and any other index ends reading.
      while (reader.a1(RESPONSE_NAMES) == 0) {
         invest_security = n4.b_2.c(TypenameAdapter20, true)
            .a(reader, customScalarAdapters)
      }

      // The function compiles with no return after this branch, so n4.f_2.a never returns
      // normally, and a missing field ends read with its name.
      if (invest_security == null) {
         n4.f_2.a(reader, "invest_security")
      } else {
         return OnFeedItemInvestSecurity(invest_security)
      }
   }

   fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: OnFeedItemInvestSecurity) {
      writer.p0("invest_security")
      // Uses the same TypenameAdapter20 wrapper, with true, as the read path.
      n4.b_2.c(TypenameAdapter20, true).b(writer, customScalarAdapters, value.invest_security)
   }
}
