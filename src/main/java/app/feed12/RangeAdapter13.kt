/*
 * Maps LocationShortFragment.Photos to and from one required range field, which read and write
 * both handle through n4.b_2.d with DataAdapter2 and the same other arguments.
 */
package app.feed12

object RangeAdapter13 : n4.a_2<LocationShortFragment.Photos> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationShortFragment.Photos {
      var range: LocationShortFragment.Range? = null
      while (true) {
        when (reader.a1(RESPONSE_NAMES)) {
          0 -> range = n4.b_2.d(DataAdapter2, false, 1, null).a(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the loop never reached index 0, range comes from n4.f_2.a with the name "range" instead
      // of being left null.
      return LocationShortFragment.Photos(
        range = range ?: n4.f_2.a(reader, "range")
      )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationShortFragment.Photos) {
      writer.p0("range")
      n4.b_2.d(DataAdapter2, false, 1, null).b(writer, customScalarAdapters, value.range)
    }

    private val RESPONSE_NAMES = listOf("range")
  }
