/*
 * Converts UserPageFollowingsQuery.Page_followings, an object with one required field range that
 * BeforeDataAdapter14 reads. resolve loops over keys until selectName stops matching range, then
 * insists the field was found. writeRange, called from accept, emits the same key with the same
 * wrapped adapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.graphql3.UserPageFollowingsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter13 : Resolver<UserPageFollowingsQuery.Page_followings> {
    private val fieldNames = AbstractQueueBase.name("range")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Page_followings) {
        writeRange(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPageFollowingsQuery.Page_followings {
        var range: UserPageFollowingsQuery.Range? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Reading and writing both go through Adapters.wrap(BeforeDataAdapter14), which
                // keeps the two directions in step.
                0 -> range = Adapters.wrap(BeforeDataAdapter14).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A range that is missing or null reaches reader.fail("range").
        return UserPageFollowingsQuery.Page_followings(range = range ?: reader.fail("range"))
    }

    fun writeRange(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Page_followings) {
        writer.name("range")
        Adapters.wrap(BeforeDataAdapter14).accept(writer, customScalarAdapters, value.range)
    }
}
