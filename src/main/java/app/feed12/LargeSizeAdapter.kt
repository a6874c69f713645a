package app.feed12

import app.feed12.AffiliateHotelFragment.Cover

object LargeSizeAdapter : n4.a_2<AffiliateHotelFragment.Cover> {
   /**
    * Passed to reader.a1, so a result of 0 means the "large" name matched.
    */
   private val LARGE_KEYS = listOf("large")

   override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Cover {
      var large: String? = null
      // Keep reading while the next name is "large"; any other result ends the object
      while (true) {
         when (reader.a1(LARGE_KEYS)) {
            0 -> large = n4.b_2.i.a(reader, customScalarAdapters)
            else -> {
               // large stays null if the name never appears.
               return Cover(large)
            }
         }
      }
   }

   /**
    * Writes under the same "large" name the reader matches.
    */
   override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Cover) {
      writer.p0("large")
      n4.b_2.i.b(writer, customScalarAdapters, value.large)
   }
}
