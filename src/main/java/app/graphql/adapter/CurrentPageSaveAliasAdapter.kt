/*
 * Maps the currentpage_save_alias mutation response to CurrentPageSaveAliasMutation.Data and back,
 * with TypenameAdapter6 handling the nested PageOnAccount object. The field is optional, so
 * reading never substitutes a fallback.
 */
package app.graphql.adapter

import app.graphql3.CurrentPageSaveAliasMutation

object CurrentPageSaveAliasAdapter : n4.a_2<CurrentPageSaveAliasMutation.Data> {
    private val RESPONSE_NAMES = listOf("currentpage_save_alias")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentPageSaveAliasMutation.Data {
        var currentpageSaveAlias: CurrentPageSaveAliasMutation.PageOnAccount? = null
        // Loops while a1 returns 0, the index of the only listed name; a repeated field overwrites
        // the earlier value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            currentpageSaveAlias = n4.b_2.b(n4.b_2.c(TypenameAdapter6, true)).a(reader, customScalarAdapters)
        }
        // When the field never appears, Data is built with a null currentpageSaveAlias.
        return CurrentPageSaveAliasMutation.Data(
            currentpageSaveAlias = currentpageSaveAlias
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentPageSaveAliasMutation.Data) {
        writer.p0("currentpage_save_alias")
        n4.b_2.b(n4.b_2.c(TypenameAdapter6, true)).b(writer, customScalarAdapters, value.currentpageSaveAlias)
    }
}
