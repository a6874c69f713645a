/*
 * Maps Asset.Click to and from a single share field, an Int read and written through n4.b_2.k.
 */
package app.feed12

object ShareAdapter5 : n4.a_2<Asset.Click> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Click {
      var share: Int? = null
      while (true) {
        when (reader.a1(RESPONSE_NAMES)) {
          0 -> share = n4.b_2.k.a(reader, customScalarAdapters)
          else -> break
        }
      }

      // No fallback applies: an absent share leaves null, and write still calls writer.p0 and
      // n4.b_2.k.b with that null.
      return Asset.Click(
        share = share
      )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.Click) {
      writer.p0("share")
      n4.b_2.k.b(writer, customScalarAdapters, value.share)
    }

    private val RESPONSE_NAMES = listOf("share")
  }
