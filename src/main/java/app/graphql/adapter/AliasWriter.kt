/*
 * Writes the AccountByAliasQuery alias as one named field, "alias", passing the value from
 * getAlias to n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.AccountByAliasQuery

object AliasWriter {
    fun writeAlias(
        writer: r4.h_2,
        value: AccountByAliasQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        writer.p0("alias")
        n4.b_2.a.b(writer, customScalarAdapters, value.getAlias())
    }
}
