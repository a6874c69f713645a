package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads a PageFragment whose contents depend on __typename, replaying the same JSON object once for each
 * fragment.
 */
object SearchResultAdapter {
    private val FIELD_NAMES = listOf("__typename")

    /**
     * A __typename key in the object overrides the __typename passed in.
     */
    fun readResult(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): InboxSubscriptionFragment.PageTarget {
        var __typename = __typename

        reader@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = (StringAdapter).fromJson(reader, customScalarAdapters)
                else -> break@reader
            }
        }

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The loop above consumed the object, so it must be rewound before the fragment adapter
        // reads it.
        reader.rewind()
        val targetOnPage = TypenameFragmentAdapter32.fromJson(reader, customScalarAdapters)

        // User fields are only present when the __typename matches
        var _target_on_user: InboxSubscriptionFragment.OnUser? = null
        // The User fragment is included only if the __typename can match User under the current
        // variables and deferred fragments.
        if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewound again because targetOnPage has already read the whole object.
            reader.rewind()
            _target_on_user = NodeAdapter4.fromJson(reader, customScalarAdapters)
        }

        return InboxSubscriptionFragment.PageTarget(
            __typename = __typename,
            onPage = targetOnPage,
            onUser = _target_on_user,
        )
    }

    fun writeResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.PageTarget) {
        writer.name("__typename")
        (StringAdapter).toJson(writer, customScalarAdapters, value.__typename)
        TypenameFragmentAdapter32.toJson(writer, customScalarAdapters, value.onPage)

        // The writer mirrors the reader: user fields are written only when they were read.
        if (value.onUser != null) {
            NodeAdapter4.write(writer, customScalarAdapters, value.onUser)
        }
    }
}
