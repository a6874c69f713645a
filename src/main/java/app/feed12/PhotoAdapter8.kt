/*
 * Converts PhotoFragment to and from its src, width and height keys, and PhotoTypenameAdapter
 * reuses it for the photo part of a size. read fills the three values in whatever order the keys
 * arrive, then calls n4.f_2.a for each one still null. write emits the keys in the order src,
 * width, height.
 */
package app.feed12

object PhotoAdapter8 : n4.a_2<PhotoFragment> {
    private val RESPONSE_NAMES = listOf<String>("src", "width", "height")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        PhotoFragment {
        var src: String? = null
        var width: kotlin.Int? = null
        var height: kotlin.Int? = null
        while(true) {
            // width and height use the same call, n4.b_2.b.a, that PaginationAdapter uses for
            // count_total. src uses the call that the other adapters use for __typename.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> src = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> width = n4.b_2.b.a(reader, customScalarAdapters)
                2 -> height = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in key order, so for a value lacking both width and height, n4.f_2.a is
        // reached for width first.
        if (src == null) n4.f_2.a(reader, "src")

        if (width == null) n4.f_2.a(reader, "width")

        if (height == null) n4.f_2.a(reader, "height")

        return PhotoFragment(
            src = src,
            width = width,
            height = height
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: PhotoFragment
    ) {
        writer.p0("src")
        n4.b_2.a.b(writer, customScalarAdapters, value.src)
        writer.p0("width")
        n4.b_2.b.b(writer, customScalarAdapters, value.width)
        writer.p0("height")
        n4.b_2.b.b(writer, customScalarAdapters, value.height)
    }
}
