/*
 * Converts BanAccountSaveMutation.OnUser to and from the reader and writer types. __typename is
 * read in the loop, reader.m follows, and UserAdapter4.resolve then builds userOnAccountFragment
 * from the same reader. Writing emits __typename and then passes the fragment to
 * UserAdapter4.writeValue.
 */
package app.graphql.adapter

import app.feed12.UserAdapter4
import app.graphql3.BanAccountSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object TypenameRefAdapter5 : a_2<BanAccountSaveMutation.OnUser> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): BanAccountSaveMutation.OnUser {
        var typename: String? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Runs after the field loop and before the fragment is resolved from this reader.
        reader.m();

        val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)

        // The null check on typename sits inside the constructor call, so n4.f_2.a is reached only
        // when __typename never appeared, and this happens after the fragment has already been
        // resolved.
        return BanAccountSaveMutation.OnUser(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            userOnAccountFragment = userOnAccountFragment
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: BanAccountSaveMutation.OnUser) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
