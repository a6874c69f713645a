/*
 * Converts UserProfileFragment.SizeSAlt to and from one object holding __typename and the photo
 * fragment's fields. PhotoAdapter8 reads and writes the fragment part through the same reader or
 * writer.
 */
package app.feed12

import app.feed12.UserProfileFragment.SizeSAlt

object NorroVexTypenameAdapter2: n4.a_2<SizeSAlt> {
    private val RESPONSE_FIELDS = listOf(
        "__typename",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SizeSAlt {
        var typename: String? = null
        while (reader.a1(RESPONSE_FIELDS) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // the fragment adapter reads the same object again
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        // If no __typename was read, the value comes from n4.f_2.a instead of null.
        return SizeSAlt(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            photoFragment = photoFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SizeSAlt) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The photo fragment's fields follow __typename into the same output object.
        PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
    }
}
