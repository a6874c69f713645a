/*
 * Converts PageAccountShortWithProfilePhotoQuery.Data between JSON and Kotlin. Its only field,
 * "page", is optional and is handled by TypenamedContainerAdapter inside a nullable wrapper.
 * resolve builds Data from whatever page value it finds. accept and writeData write that one field
 * back out under the same name, so reading and writing stay in step.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAccountShortWithProfilePhotoQuery
import r4.JsonReader
import r4.JsonWriter

object PageWrapperAdapter2 : Resolver<PageAccountShortWithProfilePhotoQuery.Data> {
    /**
     * selectName reports a name's index in this list, so only 0 ("page") is recognized.
     */
    private val RESPONSE_NAMES: List<String> = listOf("page")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageAccountShortWithProfilePhotoQuery.Data,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters):
            PageAccountShortWithProfilePhotoQuery.Data {
        var page: PageAccountShortWithProfilePhotoQuery.Page? = null
        while (true) {
            // Any other result ends the loop. Input with no "page" name gives Data(page = null)
            // without calling fail.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> page = Adapters.nullable(Adapters.obj(TypenamedContainerAdapter, true)).resolve(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return PageAccountShortWithProfilePhotoQuery.Data(
            page = page,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageAccountShortWithProfilePhotoQuery.Data,
    ) {
        writer.name("page")
        // The "page" key is written even when value.page is null.
        Adapters.nullable(Adapters.obj(TypenamedContainerAdapter, true)).accept(writer, customScalarAdapters,
                value.page)
    }
}
