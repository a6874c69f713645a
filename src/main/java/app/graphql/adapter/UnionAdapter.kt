/*
 * Reads and writes PageAccountBansQuery.Item, picking a reader by the JSON __typename and a writer
 * by the value's Kotlin subtype.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PageAccountBansQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object UnionAdapter : Adapter<PageAccountBansQuery.Item> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountBansQuery.Item {
        // The typename read here is passed on to whichever reader is chosen.
        val typename = reader.readTypename()
        // "User" goes to PageNodeAdapter2 and "Page" to UserNodeAdapter; any other typename falls
        // to UserOrPageAdapter.
        return when (typename) {
            "User" -> PageNodeAdapter2.readNode(reader, customScalarAdapters, typename)
            "Page" -> UserNodeAdapter.readUserNode(reader, customScalarAdapters, typename)
            else -> UserOrPageAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountBansQuery.Item) {
        // Writers use the same three adapter objects as reading, chosen by the value's subtype.
        when(value) {
            is PageAccountBansQuery.UserData -> PageNodeAdapter2.writeNode(writer, customScalarAdapters, value)
            is PageAccountBansQuery.PageData -> UserNodeAdapter.writeUserNode(writer, customScalarAdapters, value)
            is PageAccountBansQuery.OtherData -> UserOrPageAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
