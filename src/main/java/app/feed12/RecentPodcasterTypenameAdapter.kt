/*
 * Reads and writes a FeedItem.User as its __typename string plus a user-account-with-cover
 * fragment that ProfileAdapter handles from the same object.
 */
package app.feed12

object RecentPodcasterTypenameAdapter : n4.a_2<FeedItem.User> {
    private val typenameFields = listOf("__typename")

    /**
     * Repeated __typename entries overwrite each other; the first other field stops the loop, and
     * ProfileAdapter.a then reads the fragment.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItem.User {
        var __typename: String? = null
        while (true) {
            when (reader.a1(this.typenameFields)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> {
                    // the fragment's fields are read again from the start of the object
                    reader.m()
                    val userAccountWithCoverFragment = ProfileAdapter.a(reader, customScalarAdapters)
                    // If no __typename came before that point, n4.f_2.a receives the reader and
                    // the field name before the user is built.
                    if (__typename == null) {
                        n4.f_2.a(reader, "__typename")
                    }
                    return FeedItem.User(__typename, userAccountWithCoverFragment)
                }
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItem.User) {
        writeItemTypename(writer, customScalarAdapters, value)
    }

    /**
     * __typename goes out before the profile fragment's fields, the order the reading loop relies
     * on to capture it.
     */
    fun writeItemTypename(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedItem.User) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ProfileAdapter.accept(writer, customScalarAdapters, value.userAccountWithCoverFragment)
    }
}
