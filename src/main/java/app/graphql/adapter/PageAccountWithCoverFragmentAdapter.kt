/*
 * Reads PageAccountWithCoverFragment in two passes over one object. It writes the fragment back as
 * __typename, then profile, then AccountAdapter's fields, which carry no key of their own.
 */
package app.graphql.adapter

import app.feed12.AboutCoverAdapter
import app.feed12.AccountAdapter
import app.feed12.PageAccountWithCoverFragment

/**
 * PageAccountWithCoverFragment: __typename and the profile's about and cover, with the
 * PageOnAccountFragment fields read again from the start of the same object.
 */
object PageAccountWithCoverFragmentAdapter : n4.a_2<PageAccountWithCoverFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "profile")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageAccountWithCoverFragment {
        var typename: String? = null
        var profile: PageAccountWithCoverFragment.Profile? = null
        while (true) {
            // Index 0 fills typename and index 1 fills profile; any other index ends the loop.
            // profile may stay null, but a missing __typename is passed by name to n4.f_2.a.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> profile = n4.b_2.b(n4.b_2.c(AboutCoverAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // AccountAdapter.resolve runs only after reader.m(), once the loop has finished with the
        // object's keys.
        reader.m()
        val pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)
        return PageAccountWithCoverFragment(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            profile = profile,
            pageOnAccountFragment = pageOnAccountFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageAccountWithCoverFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("profile")
        n4.b_2.b(n4.b_2.c(AboutCoverAdapter, false)).b(writer, customScalarAdapters, value.profile)
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
