/*
 * Converts the result of the current page save-name mutation into a __typename plus a page
 * fragment, which UserInfoAdapter2 reads from the same object.
 */
package app.graphql.adapter

import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveNameMutation

object TypenameAndPayloadAdapter2 : n4.a_2<CurrentPageSaveNameMutation.Currentpage_save_name> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentPageSaveNameMutation.Currentpage_save_name {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment fields are read from it too.
        reader.m()
        val pageFragment = UserInfoAdapter2.a(reader, customScalarAdapters)

        // The fallback from __typename to n4.f_2.a runs only after UserInfoAdapter2 has read the
        // fragment, because it sits inside this constructor call.
        return CurrentPageSaveNameMutation.Currentpage_save_name(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                pageFragment = pageFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentPageSaveNameMutation.Currentpage_save_name) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Writing mirrors reading: __typename comes first, then UserInfoAdapter2 adds the fragment
        // with no name of its own.
        UserInfoAdapter2.b(writer, customScalarAdapters, value.pageFragment)
    }
}
