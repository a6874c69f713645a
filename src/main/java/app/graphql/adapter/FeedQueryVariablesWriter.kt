/*
 * Serializes a ShareSeriesQuery's variables into a JSON writer in a fixed order, as one name and
 * then one value per variable. Required variables go through plain adapters or KeyScalarAdapter.
 * Each optional one is first checked for Optional2.Present and, if present, wrapped in
 * Adapters.optional before writing, so an absent variable leaves no key at all.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Optional2
import app.graphql3.ShareSeriesQuery

/**
 * Writes the variables of ShareSeriesQuery. originId, isFirstLoad and the five size keys are
 * always sent; before, limit, asUser and asPage only when Present.
 */
internal object FeedQueryVariablesWriter {
    /**
     * The unchecked casts rest on the is-checks just above them, which confirm that each value is
     * a Present before it is handed on. Example: before = Present("c1") with limit absent writes
     * originId, before, isFirstLoad and then the five sizes, with no limit key.
     */
    @Suppress("UNCHECKED_CAST")
    fun write(writer: r4.h_2, value: ShareSeriesQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.name("originId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.originId)
        // before, asUser and asPage share cursorAdapter; only limit uses intAdapter.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters, value.before as Optional2.Present<String?>)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.intAdapter).write(writer, customScalarAdapters, value.limit as Optional2.Present<Int?>)
        }
        writer.name("isFirstLoad")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.isFirstLoad)
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters, value.asUser as Optional2.Present<String?>)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.cursorAdapter).write(writer, customScalarAdapters, value.asPage as Optional2.Present<String?>)
        }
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
