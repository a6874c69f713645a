/*
 * Writes the variables of ShareArticlesQuery as name/value pairs into a JSON object that the
 * caller has already opened. originId, isFirstLoad and the five size keys are written on every
 * call. before, limit, asUser and asPage are written only when they hold Optional2.Present, so any
 * other value leaves its key out of the object. The size keys go through KeyScalarAdapter and the
 * rest through the shared Adapters.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ShareArticlesQuery
import r4.JsonWriter

object FeedQueryInputAdapter {
    fun writeInput(writer: JsonWriter, value: ShareArticlesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("originId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.originId)
        // The check is against the star-projected Present because generic arguments are erased.
        // The cast below rests on this check, and its String? type argument is not verified at
        // runtime.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.before as Optional2.Present<String?>)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.intAdapter).write(writer, customScalarAdapters,value.limit as Optional2.Present<Int?>)
        }
        // isFirstLoad has no Present check, so it is always written between limit and asUser.
        writer.name("isFirstLoad")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.isFirstLoad)
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.asUser as Optional2.Present<String?>)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.asPage as Optional2.Present<String?>)
        }
        // The five size keys are written unconditionally and in this fixed order.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
