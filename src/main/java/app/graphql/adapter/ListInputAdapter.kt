/*
 * Writes the variables of ExploreMenuQuery as name/value pairs into a JSON object the caller has
 * already opened. id and the eight size keys are written on every call. before, limit, asUser and
 * asPage appear only when they are Optional2.Present, so any other value drops its key entirely.
 * The layout follows the ShareArticlesQuery writer in FeedQueryInputAdapter, but it uses id
 * instead of originId, has no isFirstLoad and adds three size keys.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql2.ExploreMenuQuery
import r4.JsonWriter

object ListInputAdapter {
    fun writeInput(writer: JsonWriter, value: ExploreMenuQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        // The unchecked cast below rests on this is-check against the star-projected Present.
        // Because of erasure, its String? or Int? argument is never checked.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.before as Optional2.Present<String?>)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.intAdapter).write(writer, customScalarAdapters,value.limit as Optional2.Present<Int?>)
        }
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.asUser as Optional2.Present<String?>)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters,value.asPage as Optional2.Present<String?>)
        }
        // From here, each size key goes through KeyScalarAdapter.writeValue in a fixed order. None
        // is guarded by a Present check, so every one is written on each call.
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
