/*
 * Reads and writes the sponsor-purchase fragment: a required id string, plus a stat_sponsor object
 * handled by StatsAdapter wrapped in n4.b_2.d and then n4.b_2.b.
 */
package app.feed12

object StatSponsorAdapter : n4.a_2<SponsorPurchaseStatSponsorFragment> {
   private val RESPONSE_NAMES: List<String> = listOf("id", "stat_sponsor")

   override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SponsorPurchaseStatSponsorFragment) {
      write(writer, customScalarAdapters, value)
   }

   override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorPurchaseStatSponsorFragment {
      var id: String? = null
      var statSponsor: SponsorPurchaseStatSponsorFragment.StatSponsor? = null

      while (true) {
         val index: Int = reader.a1(RESPONSE_NAMES)
         // Index 0 stores id, index 1 falls through to the stat_sponsor read below, and any other
         // index returns the fragment.
         if (index == 0) {
            id = n4.b_2.a.a(reader, customScalarAdapters)
         } else {
            if (index != 1) {
               if (id == null) {
                  n4.f_2.a(reader, "id")
               }

               // stat_sponsor has no presence check, so the fragment is built with it still null
               // when the payload leaves it out.
               return SponsorPurchaseStatSponsorFragment(id, statSponsor)
            }

            statSponsor = n4.b_2.b(n4.b_2.d(StatsAdapter)).a(reader, customScalarAdapters)
         }
      }
   }

   fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: SponsorPurchaseStatSponsorFragment) {
      writer.p0("id")
      n4.b_2.a.b(writer, customScalarAdapters, value.id)
      writer.p0("stat_sponsor")
      // This wrapper chain is the same one the read path uses.
      n4.b_2.b(n4.b_2.d(StatsAdapter))
         .b(writer, customScalarAdapters, value.statSponsor)
   }
}
