/*
 * Reads and writes a UserProfileFragment.SizeMAlt as its __typename string plus a photo fragment
 * that PhotoAdapter8 handles from the same object.
 */
package app.feed12

object FeedItemTypenameAdapter : n4.a_2<UserProfileFragment.SizeMAlt> {
    private val typenameFields = listOf("__typename")
    /**
     * Loops while the next field matches __typename and keeps the last value read; the first other
     * result stops the loop and hands the object to PhotoAdapter8.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserProfileFragment.SizeMAlt {
        var typename: String? = null
        while (true) {
            when (reader.a1(this.typenameFields)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> {
                    // the fragment's fields are read again from the start of the object
                    reader.m()
                    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
                    // When no __typename came before the first other field, n4.f_2.a receives the
                    // reader and that field name before the result is built.
                    if (typename == null) {
                        n4.f_2.a(reader, "__typename")
                    }
                    return UserProfileFragment.SizeMAlt(typename, photoFragment)
                }
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserProfileFragment.SizeMAlt) {
        writeTypename(writer, customScalarAdapters, value)
    }

    /**
     * Writes __typename ahead of the photo fragment's fields, which is the order the reading loop
     * relies on to capture it.
     */
    fun writeTypename(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserProfileFragment.SizeMAlt) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
