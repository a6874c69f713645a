/*
 * Converts one activity JSON object into an ActivityBookmarkActivityFragment and back. The caller
 * passes in the typename it has already read. readActivity first scans the scalar keys, then
 * rewinds the reader once for each type-conditioned fragment and hands the whole object to that
 * fragment's adapter. writeActivity emits the scalars and lets each present fragment adapter add
 * its own keys to the same object. Reading needs a reader that can rewind to the start of the
 * current object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.util.AbstractQueueBase
import java.util.Calendar

object ActivityAdapter2 {
    /**
     * Positions in this list are the when branches below: 0 for __typename, 1 for id, 2 for
     * logged_time.
     */
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("__typename", "id", "logged_time")

    /**
     * typename_ seeds the typename, so an object without a __typename key still resolves; a
     * __typename key in the object replaces it.
     */
    fun readActivity(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename_: String): ActivityBookmarkActivityFragment {
        var typename: String? = typename_
        var id: String? = null
        var timestamp: Calendar? = null
        // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no more
        // keys, which ends the loop through the else branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // logged_time is a custom scalar, so its adapter is looked up by DateType.type in
                // customScalarAdapters rather than taken from Adapters.
                2 -> timestamp = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        val typenameInternal = typename ?: throw IllegalStateException("__typename was not found")
        // Each inline fragment is read only when TypeConditions.matches accepts the typename for
        // that one type; for example, typename ActivityReaction fills reaction and leaves follow,
        // comment, subscribe and review null.
        val follow =
            if (TypeConditions.matches(TypeConditions.typeSet("ActivityFollow"), customScalarAdapters.variables, typenameInternal, customScalarAdapters.schemaTypes,
                    null)
            ) {
                // The scan loop above consumed the object's keys, so the reader is rewound to let
                // the fragment adapter read the same keys from the start.
                reader.rewind()
                ShareTargetsAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val reaction =
            if (TypeConditions.matches(TypeConditions.typeSet("ActivityReaction"), customScalarAdapters.variables, typenameInternal, customScalarAdapters.schemaTypes,
                    null)
            ) {
                reader.rewind()
                ReactionAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // The bookmark part has no type check: it is read for every typename, after its own
        // rewind.
        reader.rewind()
        val bookmark = NotificationTargetAdapter.resolve(reader, customScalarAdapters)
        val comment =
            if (TypeConditions.matches(TypeConditions.typeSet("ActivityComment"), customScalarAdapters.variables, typenameInternal, customScalarAdapters.schemaTypes,
                    null)
            ) {
                reader.rewind()
                CommentWrapperAdapter.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val subscribe =
            if (TypeConditions.matches(TypeConditions.typeSet("ActivitySubscribe"), customScalarAdapters.variables, typenameInternal, customScalarAdapters.schemaTypes,
                    null)
            ) {
                reader.rewind()
                QuestionAdapter8.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        val review =
            if (TypeConditions.matches(TypeConditions.typeSet("ActivityReview"), customScalarAdapters.variables, typenameInternal, customScalarAdapters.schemaTypes,
                    null)
            ) {
                reader.rewind()
                ReviewDataAdapter2.resolve(reader, customScalarAdapters)
            } else {
                null
            }
        // id and logged_time are required; a missing one is passed by key name to
        // CoroutineFailures.fail, whose result takes its place.
        return ActivityBookmarkActivityFragment(
            __typename = typenameInternal,
            id = id ?: CoroutineFailures.fail(reader, "id"),
            logged_time = timestamp ?: CoroutineFailures.fail(reader, "logged_time"),
            onActivityFollow = follow,
            onActivityReaction = reaction,
            onActivityBookmark = bookmark,
            onActivityComment = comment,
            onActivitySubscribe = subscribe,
            onActivityReview = review
        )
    }

    /**
     * Writes into an object the caller has already opened; no object is begun or ended here.
     */
    fun writeActivity(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivityBookmarkActivityFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("logged_time")
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.timestamp)

        // Fragment adapters get no writer.name call, so their keys join the same object as
        // __typename, id and logged_time; null fragments emit nothing, while the bookmark part is
        // always written.
        if (value.onActivityFollow != null) { ShareTargetsAdapter.write(writer, customScalarAdapters, value.onActivityFollow) }
        if (value.onActivityReaction != null) { ReactionAdapter.writeReaction(writer, customScalarAdapters, value.onActivityReaction) }
        NotificationTargetAdapter.write(writer, customScalarAdapters, value.bookmark)
        if (value.onActivityComment != null) { CommentWrapperAdapter.write(writer, customScalarAdapters, value.onActivityComment) }
        if (value.onActivitySubscribe != null) { QuestionAdapter8.writeQuestion(writer, customScalarAdapters, value.onActivitySubscribe) }
        if (value.onActivityReview != null) { ReviewDataAdapter2.toJson(writer, customScalarAdapters, value.onActivityReview) }
    }
}
