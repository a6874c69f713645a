/*
 * Writes the variables of an InboxSubscriptionsQuery as named JSON fields. origin and status are
 * written every time: origin through IdTypeInputAdapter wrapped in Adapters.obj, and status
 * through InboxSubscriptionStatusAdapter. The three photo size values go through
 * KeyScalarAdapter.toJson.
 */
package app.graphql.adapter

import app.adapter2.IdTypeInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.InboxSubscriptionStatusAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.InboxSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object RequestInputAdapter {
    fun write(writer: JsonWriter, value: InboxSubscriptionsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("origin")
        Adapters.obj(IdTypeInputAdapter, false).write(writer, customScalarAdapters, value.origin)

        writer.name("status")
        InboxSubscriptionStatusAdapter.write(writer, customScalarAdapters, value.status)


        // before is an optional variable. Its name and value are written only when it is
        // Optional2.Present, so an absent before leaves no key at all in the output.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.e(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.before)
        }


        // limit follows the same presence rule as before, using the nullable int adapter as the
        // inner adapter.
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.e(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.limit)
        }


        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeCommentPhotoM)
    }
}
