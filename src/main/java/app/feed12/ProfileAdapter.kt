/*
 * Reads and writes UserAccountWithCoverFragment, which combines two named fields with a fragment
 * taken from the whole object. Function a collects __typename and profile in a loop. On the first
 * result outside 0 and 1, it calls reader.m() and passes the reader to UserAdapter4.a for
 * userOnAccountFragment. Function b writes the two named fields and then calls UserAdapter4.b.
 */
package app.feed12

object ProfileAdapter : n4.a_2<UserAccountWithCoverFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "profile")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): UserAccountWithCoverFragment {
        var typename: String? = null
        var profile: UserAccountWithCoverFragment.Profile2? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 ->
                    typename =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                1 ->
                    profile =
                        n4.b_2
                            .b(
                                n4.b_2.c(
                                    AboutCoverAdapter2,
                                    false,
                                ),
                            ).a(reader, customScalarAdapters)
                else -> {
                    // rewind so the fragment adapter reads the object from the start
                    reader.m()
                    val userOnAccountFragment = UserAdapter4.a(reader, customScalarAdapters)
                    // profile is passed without a fallback, so it may stay null; a missing
                    // typename goes to n4.f_2.a under its response name "__typename", not the
                    // local's name.
                    return UserAccountWithCoverFragment(
                        typename = typename ?: n4.f_2.a(reader, "__typename"),
                        profile = profile,
                        userOnAccountFragment = userOnAccountFragment,
                    )
                }
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: UserAccountWithCoverFragment,
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.typename,
        )
        writer.p0("profile")
        n4.b_2
            .b(
                n4.b_2.c(
                    AboutCoverAdapter2,
                    false,
                ),
            ).b(writer, customScalarAdapters, value.profile)
        // No p0 name comes before this call, unlike the two fields above.
        UserAdapter4.b(
            writer,
            customScalarAdapters,
            value.userOnAccountFragment,
        )
    }
}
