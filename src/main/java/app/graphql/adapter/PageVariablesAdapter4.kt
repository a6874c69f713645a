/*
 * Writes the two variables of PageAccountShortWithProfilePhotoQuery: pageId through n4.b_2.a, then
 * sizeProfilePhotoS through KeyScalarAdapter, neither one optional.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageAccountShortWithProfilePhotoQuery

object PageAccountShortWithProfilePhotoVariablesAdapter {
    fun writeVariables(
        writer: r4.h_2,
        variables: PageAccountShortWithProfilePhotoQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) = variables.run {
        writer.p0("pageId")
        n4.b_2.a.b(writer, customScalarAdapters, this@run.pageId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizeProfilePhotoS)
    }
}
