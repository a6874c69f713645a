/*
 * Reads and writes UserEditableFragment. The read pass matches each result of reader.a1 against
 * positions in RESPONSE_NAMES to collect __typename and the unread count, then gives the same
 * reader to ProfileFragmentAdapter for the embedded profile part. The write pass emits the two
 * named fields first and then lets ProfileFragmentAdapter append its own.
 */
package app.feed12

object InboxCountAdapter2 : n4.a_2<UserEditableFragment> {
    /**
     * Order matters: position 0 is __typename and position 1 is the unread count, matching the
     * when branches below.
     */
    private val RESPONSE_NAMES = listOf("__typename", "inbox_subscription_unread_count")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserEditableFragment {
        var typename: String? = null
        var inbox_subscription_unread_count: Int? = null
        // Any result other than 0 or 1 ends the loop. The count may stay null, while a missing
        // __typename is handed to n4.f_2.a when the result is built.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> inbox_subscription_unread_count = n4.b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start.
        reader.m()
        val userOnAccountShortWithProfilePhotoFragment = ProfileFragmentAdapter.a(reader, customScalarAdapters)
        return UserEditableFragment(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            inbox_subscription_unread_count = inbox_subscription_unread_count,
            userOnAccountShortWithProfilePhotoFragment = userOnAccountShortWithProfilePhotoFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserEditableFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("inbox_subscription_unread_count")
        n4.b_2.k.b(writer, customScalarAdapters, value.inbox_subscription_unread_count)
        ProfileFragmentAdapter.b(writer, customScalarAdapters, value.userOnAccountShortWithProfilePhotoFragment)
    }
}
