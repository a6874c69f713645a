/*
 * Converts the response of the save-name mutation for the current business, which holds one
 * optional currentbusiness_save_name object handled by TypenameAdapter10.
 */
package app.graphql.adapter

import app.graphql3.CurrentBusinessSaveNameMutation

object CurrentBusinessSaveNameAdapter : n4.a_2<CurrentBusinessSaveNameMutation.Data> {
    private val RESPONSE_NAMES = listOf("currentbusiness_save_name")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentBusinessSaveNameMutation.Data {
        var currentbusiness_save_name: CurrentBusinessSaveNameMutation.CurrentbusinessSaveName? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Index 0 is the only branch handled. Any other value from reader.a1 leaves the
                // loop, so currentbusiness_save_name stays null unless branch 0 ran before the
                // loop ended.
                0 -> currentbusiness_save_name = n4.b_2.b(n4.b_2.c(TypenameAdapter10, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CurrentBusinessSaveNameMutation.Data(
                currentbusiness_save_name = currentbusiness_save_name
        )
    }

    /**
     * The name is written whether or not currentbusiness_save_name is null.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentBusinessSaveNameMutation.Data) {
        writer.p0("currentbusiness_save_name")
        n4.b_2.b(n4.b_2.c(TypenameAdapter10, true)).b(writer, customScalarAdapters, value.currentbusiness_save_name)
    }
}
