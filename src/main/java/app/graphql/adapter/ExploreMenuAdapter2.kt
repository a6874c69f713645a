/*
 * Reads and writes the top-level data of `ExploreMenuQuery`, a single optional `explore_menu`
 * object decoded by `FeedDataAdapter`. `resolve` loops over the open object's names and keeps only
 * that key. `write` emits it under the same name with the same nullable wrapper. An absent key is
 * not an error here. The field simply ends up null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql.adapter.FeedDataAdapter
import app.graphql2.ExploreMenuQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExploreMenuAdapter2 : Resolver<ExploreMenuQuery.Data> {
    private val responseNames = listOf("explore_menu")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreMenuQuery.Data) {
        write(writer, customScalarAdapters, value as ExploreMenuQuery.Data);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExploreMenuQuery.Data {
        // Remains null unless case 0 is reached. With `{}` the result is `Data(exploreMenu =
        // null)`.
        var exploreMenu: ExploreMenuQuery.ExploreMenuData? = null
        loop@while (true) {
            when (reader.selectName(responseNames)) {
                0 -> exploreMenu = Adapters.nullable(
                    Adapters.obj(FeedDataAdapter, true)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ExploreMenuQuery.Data(
            exploreMenu = exploreMenu
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreMenuQuery.Data) {
        // Must match `responseNames` exactly, or data written here would not be picked up again by
        // `resolve`.
        writer.name("explore_menu")
        Adapters.nullable(
            Adapters.obj(FeedDataAdapter, true)
        ).accept(writer, customScalarAdapters, value.exploreMenu)

    }
}
