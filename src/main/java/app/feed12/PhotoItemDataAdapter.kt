/*
 * Converts SizeS, imported here as PhotoItemData, to and from the reader and writer types; all
 * photo content passes through PhotoAdapter8 in both directions.
 */
package app.feed12

import app.feed12.UserProfileFragment.SizeS as PhotoItemData

object PhotoItemDataAdapter : n4.a_2<PhotoItemData> {
    private val ROOT_KEYS = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PhotoItemData {
        var typename: String? = null
        while (true) {
            // Keeps the value read at index 0 and stops on any other result.
            when (reader.a1(ROOT_KEYS)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the photo fragment is read from the same object
        reader.m()
        val photo = PhotoAdapter8.a(reader, customScalarAdapters)

        return PhotoItemData(
        __typename = typename ?: n4.f_2.a(reader,"__typename"),
        photoFragment = photo
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PhotoItemData) {
        // The __typename field is written first, then PhotoAdapter8 writes the photo fields.
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
    }
}
