/*
 * Reads and writes an activity log entry made of the common keys __typename, id and logged_time,
 * plus one part for each concrete activity type. readActivityLog first scans the current JSON
 * object for the three common keys. It then rewinds that object once for each type the __typename
 * matches, so each part adapter reads the same object from its first key. The review part is read
 * for every __typename. writeActivityLog writes the common keys, then lets each non-null part
 * write its own keys into the same object, in the order they were read.
 */
package app.feed12

import app.schema.DateType
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes
import java.util.Calendar

/**
 * Adapter of [ActivityReviewFragment].
 */
internal object ActivityLogAdapter {
    /**
     * The position of each name is the index selectName returns, and the when branches in
     * readActivityLog match on 0, 1 and 2.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "logged_time"
    )

    /**
     * The caller passes the __typename it already read, and a __typename key found in the object
     * replaces it. The reader is rewound several times, so up to six part adapters read the same
     * object.
     */
    fun readActivityLog(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): ActivityReviewFragment {
        var typename = typename
        var id: String? = null
        var loggedTime: Calendar? = null
        // Each pass reads one recognised key, and the loop stops on any selectName result other
        // than 0, 1 or 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // logged_time is a custom scalar, so its adapter is looked up in
                // customScalarAdapters under DateType.type and yields a Calendar.
                2 -> {
                    loggedTime =
                        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)
                            .fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // ActivityFollow
        val activityFollow =
            if (possibleTypes("ActivityFollow").evaluate(
                    customScalarAdapters.falseVariables, typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null
                )
            ) {
                // The test passes only when __typename is ActivityFollow. For example, __typename
                // ActivityReaction leaves follow null and runs only the reaction branch below. The
                // rewind puts the reader back at the start of the object, before the point where
                // the key loop stopped.
                reader.rewind()
                ShareTargetsAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // ActivityReaction
        val activityReaction =
            if (possibleTypes("ActivityReaction").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                ReactionAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // ActivityBookmark
        val activityBookmark =
            if (possibleTypes("ActivityBookmark").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                NotificationTargetAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // ActivityComment
        val activityComment =
            if (possibleTypes("ActivityComment").evaluate(
                    customScalarAdapters.falseVariables, typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null
                )
            ) {
                reader.rewind()
                CommentWrapperAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // ActivitySubscribe
        val activitySubscribe =
            if (possibleTypes("ActivitySubscribe").evaluate(
                    customScalarAdapters.falseVariables,
                    typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                QuestionAdapter8.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // ActivityReview
        reader.rewind()
        // No type test guards this read, because every entry carries a review part whatever its
        // __typename.
        val activityReview = ReviewDataAdapter2.fromJson(reader, customScalarAdapters)
        // The id and logged_time checks run only after every part adapter has consumed the object.
        // missingField throws, so an entry without either key fails here and no fragment is built.
        if (id == null) {
            missingField(reader, "id")
        }
        if (loggedTime == null) {
            missingField(reader, "logged_time")
        }
        return ActivityReviewFragment(
            typename = typename,
            id = id,
            timestamp = loggedTime,
            follow = activityFollow,
            reaction = activityReaction,
            bookmark = activityBookmark,
            comment = activityComment,
            subscribe = activitySubscribe,
            review = activityReview
        )
    }

    /**
     * Writes keys into an object the caller has already opened, with no beginObject or endObject
     * here.
     */
    fun writeActivityLog(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActivityReviewFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logged_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(
            writer,
            customScalarAdapters,
            value.timestamp
        )
        // Only parts that were read are written back. A value built from an ActivityReaction entry
        // writes reaction keys and no follow, bookmark, comment or subscribe keys.
        if (value.follow != null) {
            ShareTargetsAdapter.write(
                writer,
                customScalarAdapters,
                value.follow
            )
        }
        if (value.reaction != null) {
            ReactionAdapter.writeReaction(
                writer,
                customScalarAdapters,
                value.reaction
            )
        }
        if (value.bookmark != null) {
            NotificationTargetAdapter.write(
                writer,
                customScalarAdapters,
                value.bookmark
            )
        }
        if (value.comment != null) {
            CommentWrapperAdapter.write(
                writer,
                customScalarAdapters,
                value.comment
            )
        }
        if (value.subscribe != null) {
            QuestionAdapter8.writeQuestion(
                writer,
                customScalarAdapters,
                value.subscribe
            )
        }
        // The review part is written unconditionally, just as it is read unconditionally.
        ReviewDataAdapter2.toJson(writer, customScalarAdapters, value.review)
    }
}
