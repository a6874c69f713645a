/*
 * Reads and writes WalletRegisterMutation.WalletRegister with an id string and a nested user.
 * Reading maps reader.a1 index 0 to id and index 1 to user. Writing emits both names in that order
 * whatever their values.
 */
package app.graphql.adapter

import app.graphql3.WalletRegisterMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b
import app.coroutine.context.c
import r4.f_2
import r4.h_2

/**
 * Adapter for WalletRegisterMutation.WalletRegister: id is required on read, user may be null.
 */
object UserIdAdapter : a_2<WalletRegisterMutation.WalletRegister> {
    private val RESPONSE_NAMES = listOf("id", "user")

    override fun a(reader: f_2, customScalarAdapters: a0_2): WalletRegisterMutation.WalletRegister {
        var id: String? = null
        var user: WalletRegisterMutation.User? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // id is a plain string read through n4.b_2.a, the same route used for __typename
                // elsewhere.
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> user = IdWalletAdapter.c().b().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id can fall back to n4.f_2.a. user is passed through as read, even if it is null.
        return WalletRegisterMutation.WalletRegister(
            id = id ?: n4.f_2.a(reader, "id"),
            user = user
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: WalletRegisterMutation.WalletRegister) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("user")
        // value.user may be null here and is still handed to the delegate from
        // IdWalletAdapter.c().b().
        IdWalletAdapter.c().b().b(writer, customScalarAdapters, value.user)
    }
}
