/*
 * Converts a SeriesFragment.Cover holding an id, a pixelate value and a nested sizeFullscreen
 * object. Reading fills the three fields through an index loop and then checks each one for null.
 * Writing emits them in RESPONSE_NAMES order and hands sizeFullscreen to TypenamedFragmentAdapter.
 */
package app.feed12

object ImageEffectsAdapter : n4.a_2<SeriesFragment.Cover> {
        private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeFullscreen")

        override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesFragment.Cover {
            var id: String? = null
            var pixelate: String? = null
            var sizeFullscreen: SeriesFragment.SizeFullscreen? = null
            while (true) {
                // Indices follow RESPONSE_NAMES: 0 is id, 1 is pixelate and 2 is sizeFullscreen.
                // The id and pixelate fields share the n4.b_2.a adapter.
                when (reader.a1(RESPONSE_NAMES)) {
                    0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                    1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                    2 -> sizeFullscreen = n4.b_2.c(TypenamedFragmentAdapter, true) .a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each of the three fields gets its own null check, in declaration order. For example,
            // if both id and sizeFullscreen are absent, n4.f_2.a is called first with "id".
            if (id == null) {
                n4.f_2.a(reader, "id")
            }
            if (pixelate == null) {
                n4.f_2.a(reader, "pixelate")
            }
            if (sizeFullscreen == null) {
                n4.f_2.a(reader, "sizeFullscreen")
            }
            return SeriesFragment.Cover(
                id = id,
                pixelate = pixelate,
                sizeFullscreen = sizeFullscreen
            )
        }

        override fun b(
            writer: r4.h_2,
            customScalarAdapters: n4.a0_2,
            value: SeriesFragment.Cover) {
            writer.p0("id")
            n4.b_2.a.b(writer, customScalarAdapters, value.id)

            writer.p0("pixelate")
            n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)

            writer.p0("sizeFullscreen")
            n4.b_2.c(TypenamedFragmentAdapter, true)
                .b(writer, customScalarAdapters, value.sizeFullscreen)
        }
    }
