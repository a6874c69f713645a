/*
 * Describes a GraphQL mutation that sends one search keyword to recent_search_save and reads back
 * a single Boolean. The data class holds the keyword, and its overrides return the shared adapter,
 * the operation text, the identifying string and the selections. d() writes the keyword through
 * KeywordInputAdapter.
 */
package app.graphql3

import app.graphql.adapter.KeywordInputAdapter
import app.graphql.adapter.RecentSearchSaveAdapter
import app.graphql2.RecentSearchSaveMutation as RecentSearchSaveSelections
import app.schema.MutationType

data class RecentSearchSaveMutation(
    val keyword: String,
) : n4.r0_2<RecentSearchSaveMutation.Data> {
    override fun a(): n4.a_2<Data> = RecentSearchSaveMutation.adapter

    override fun b(): String =
        "32550fe39d817e08ee7e0e1b2f6614f0846a5e8f5f6ee92d3e55430f62c1ffd4"

    override fun c(): String = RecentSearchSaveMutation.query()

    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        KeywordInputAdapter.writeInput(writer, value = this, customScalarAdapters, withDefaults = withDefaults)
    }

    override fun e(): n4.r_2 = RecentSearchSaveMutation.responseFields

    override fun name(): String = "RecentSearchSave"

    companion object {
        private val adapter: n4.a_2<Data> = n4.b_2.d(RecentSearchSaveAdapter, false, 1, null)

        /**
         * Read through the aliased import, since that class has the same simple name as this one;
         * the root is the mutation type rather than the query type.
         */
        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", MutationType.type)
                .e(RecentSearchSaveSelections.INSTANCE.selections)
                .c()

        public fun query(): String =
            "mutation RecentSearchSave(\$keyword: String!) { recent_search_save(keyword: \$keyword) }"
    }

    /**
     * Non-null, so the result always parses to true or false.
     */
    data class Data(
        val recentSearchSave: Boolean,
    ) : n4.r0_2.a_2
}
