/*
 * Converts UserProfileNavigationQuery.Share to and from JSON, where the single "url" field is a
 * nullable string read and written with NullableStringAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter2 : Resolver<UserProfileNavigationQuery.Share> {
    private val RESPONSE_NAMES = listOf("url")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileNavigationQuery.Share {
        var url: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With no missingField check, a missing "url" key leaves url null and gives Share(null).
        // On write the key is always emitted, and a null url is still handed to
        // NullableStringAdapter under it.
        return UserProfileNavigationQuery.Share(url)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileNavigationQuery.Share) {
        writer.name("url")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.url)
    }
}
