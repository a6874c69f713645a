/*
 * Reads and writes UserProfileNavigationQuery.Data. Its user and diamond_dead_owner_transactions
 * fields are both nullable, and each is handled by an inner adapter wrapped in n4.b_2.d(...,
 * false) and then in n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.UserProfileNavigationQuery

object TransactionsDataAdapter : n4.a_2<UserProfileNavigationQuery.Data> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserProfileNavigationQuery.Data {
        var user: UserProfileNavigationQuery.User? = null
        var diamondDeadOwnerTransactions: UserProfileNavigationQuery.Diamond_dead_owner_transactions? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> user = n4.b_2.b(n4.b_2.d(StatTargetAdapter, false)).a(reader, customScalarAdapters)
                1 -> diamondDeadOwnerTransactions = n4.b_2.b(n4.b_2.d(RangeAdapter29, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the adapters here that have a required field, no fallback call is made, so a
        // field absent from the reader stays null in the result.
        return UserProfileNavigationQuery.Data(
            user = user,
            diamond_dead_owner_transactions = diamondDeadOwnerTransactions
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserProfileNavigationQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Both names are written on every call, in the order user then
     * diamond_dead_owner_transactions, even when a value is null.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserProfileNavigationQuery.Data) {
        writer.p0("user")
        n4.b_2.b(n4.b_2.d(StatTargetAdapter, false)).b(writer, customScalarAdapters, value.user)
        writer.p0("diamond_dead_owner_transactions")
        n4.b_2.b(n4.b_2.d(RangeAdapter29, false)).b(writer, customScalarAdapters, value.diamond_dead_owner_transactions)
    }

    private val RESPONSE_NAMES = listOf(
        "user",
        "diamond_dead_owner_transactions"
    )
}
