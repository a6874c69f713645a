/*
 * Converts a NorteViaFragment.Profile with title, introduction and cover fields. Reading fills
 * them through an index loop, and writing emits them in RESPONSE_NAMES order.
 */
package app.feed12

object ArticleIntroAdapter : n4.a_2<NorteViaFragment.Profile> {
        private val RESPONSE_NAMES = listOf("title", "introduction", "cover")

        override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            NorteViaFragment.Profile {
            var title: String? = null
            var introduction: String? = null
            var cover: NorteViaFragment.Cover? = null
            while (true) {
                // Index 0 maps to title, 1 to introduction and 2 to cover. Any other value breaks
                // out of the loop, so a field that is never reached keeps its null start value.
                when (reader.a1(RESPONSE_NAMES)) {
                    0 -> title = n4.b_2.a.a(reader, customScalarAdapters)
                    1 -> introduction = n4.b_2.i.a(reader, customScalarAdapters)
                    2 -> cover = n4.b_2.b(n4.b_2.c(NorteViaAdapter, false)) .a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only title gets a null check. Introduction and cover pass to the constructor
            // unchanged, so an absent cover gives a Profile whose cover is null.
            if (title == null) {
                n4.f_2.a(reader, "title")
            }
            return NorteViaFragment.Profile(
                title = title,
                introduction = introduction,
                cover = cover
            )
        }

        override fun b(
            writer: r4.h_2,
            customScalarAdapters: n4.a0_2,
            value: NorteViaFragment.Profile) {
            writer.p0("title")
            n4.b_2.a.b(writer, customScalarAdapters, value.title)

            writer.p0("introduction")
            n4.b_2.i.b(writer, customScalarAdapters, value.introduction)

            writer.p0("cover")
            n4.b_2.b(n4.b_2.c(NorteViaAdapter, false)).b(writer, customScalarAdapters, value.cover)
        }
    }
