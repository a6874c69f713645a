/*
 * Builds a GraphQL query that reads a user's id, name, follow state and share link and, only when
 * loadDiamond is true, at most one diamond transaction record for the same user. d() passes the
 * instance to UserVariablesAdapter, while c(), b(), a() and e() return values fixed or built once
 * in the companion.
 */
package app.graphql3

import app.graphql.adapter.TransactionsDataAdapter
import app.graphql.adapter.UserVariablesAdapter
import app.graphql2.UserDiamondQuery
import app.schema.FieldKeys
import app.schema.FollowAction
import app.coroutine.context.d

data class UserProfileNavigationQuery(
    val userId: String,
    val loadDiamond: Boolean,
) : n4.a1_2<UserProfileNavigationQuery.Data> {
    data class Data(
        val user: User?,
        val diamond_dead_owner_transactions: Diamond_dead_owner_transactions?,
    ) : n4.a1_2.a_2

    data class User(
        val id: String,
        val name: String?,
        val stat_target: String,
        val follow: Follow?,
        val share: Share?,
    )

    data class Diamond_dead_owner_transactions(
        val range: Range,
    )

    data class Follow(
        val action: FollowAction,
    )

    /**
     * range(limit: 1) asks for at most one entry, so data holds zero or one Data1 with its id and
     * total.
     */
    data class Range(
        val data: List<Data1>,
    )

    data class Share(
        val url: String?,
    )

    data class Data1(
        val id: String,
        val total: Int,
    )

    override fun name(): String = "UserProfileNavigation"

    override fun c(): String = OPERATION_DOCUMENT

    override fun b(): String = OPERATION_ID

    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        UserVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): n4.a_2<UserProfileNavigationQuery.Data> = RESPONSE_ADAPTER

    override fun e(): n4.r_2 = RESPONSE_FIELD


    companion object UserProfileDocument {
        const val OPERATION_ID: String = "045122f6a0a5c5744aa118d807947e9f630dff36572aaef1d51718bcea169444"

        /**
         * Both root fields take the same $userId, so the transactions asked for belong to the user
         * being read.
         */
        val OPERATION_DOCUMENT: String
            get() = "query UserProfileNavigation(\$userId: ID!, \$loadDiamond: Boolean!) { user(id: \$userId) { id name stat_target follow { action } share { url } } diamond_dead_owner_transactions(user: \$userId) @include(if: \$loadDiamond) { range(limit: 1) { data { id total } } } }"

        private val RESPONSE_ADAPTER: n4.a_2<UserProfileNavigationQuery.Data> = TransactionsDataAdapter.d()

        private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(UserDiamondQuery.INSTANCE.userDiamondSelections)
            .c()
    }
}
