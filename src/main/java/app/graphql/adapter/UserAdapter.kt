/*
 * Converts the top-level data of UserAccountShortWithProfilePhotoQuery between JSON and its Data
 * model. The model holds a single user object whose fields are handled by TypedNodeAdapter,
 * wrapped in Adapters.obj inside Adapters.nullable, for both read and write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserAccountShortWithProfilePhotoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Resolver<UserAccountShortWithProfilePhotoQuery.Data> {
    /**
     * selectName returns 0 for "user", and any other result stops the read loop.
     */
    private val RESPONSE_NAMES = listOf("user")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountShortWithProfilePhotoQuery.Data {
        var user: UserAccountShortWithProfilePhotoQuery.User? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // user has no missing-field check, so a response without it yields Data with a null user.
        return UserAccountShortWithProfilePhotoQuery.Data(
                user = user
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountShortWithProfilePhotoQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountShortWithProfilePhotoQuery.Data) {
        writer.name("user")
        Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).write(writer, customScalarAdapters, value.user)
    }
}
