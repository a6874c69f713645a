/*
 * Reads and writes UserAccountBansQuery's DataItem, which can be one of three Kotlin types. On
 * reading, the __typename values "User" and "Page" each have their own delegate, and any other
 * typename goes to UserOrPageAdapter3. On writing, the runtime class chooses among UserData,
 * PageData and OtherData.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountBansQuery.DataItem
import app.graphql3.UserAccountBansQuery.OtherData
import app.graphql3.UserAccountBansQuery.PageData
import app.graphql3.UserAccountBansQuery.UserData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object UserPageUnionAdapter : Resolver<DataItem> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataItem) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataItem {
        // Pick the concrete adapter by __typename
        val typename = reader.readTypename()
        // The names cross over: "User" goes to PageNodeAdapter and "Page" goes to UserTypeAdapter.
        // The write side matches this, with UserData using PageNodeAdapter and PageData using
        // UserTypeAdapter. For example, a typename "Group" goes to UserOrPageAdapter3.parse.
        return when (typename) {
            "User" -> PageNodeAdapter.read(reader, customScalarAdapters, typename)
            "Page" -> UserTypeAdapter.resolve(reader, customScalarAdapters, typename)
            else -> UserOrPageAdapter3.parse(reader, customScalarAdapters, typename)
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataItem) {
        // Each class goes to the same delegate that reads its typename, so changing one side means
        // changing the other.
        when (value) {
            is UserData -> PageNodeAdapter.write(writer, customScalarAdapters, value)
            is PageData -> UserTypeAdapter.write(writer, customScalarAdapters, value)
            is OtherData -> UserOrPageAdapter3.write(writer, customScalarAdapters, value)
        }
    }
}
