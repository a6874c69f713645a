package app.feed12

import app.feed12.InboxMessageFragment.OnUser

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.compiledType
import app.coroutine.context.matches
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a InboxMessageFragment.PageOrigin from one object: __typename first, then one read per fragment, each from a
 * rewound reader.
 */
internal object UserFragmentAdapter2 {
    private val keys: List<String> = listOf("__typename")
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
    ): InboxMessageFragment.PageOrigin {
        var __typename: String? = __typename
        // The caller's __typename is the fallback. The loop stops at the first name that is not
        // __typename.
        while (reader.selectName(keys) == 0) {
            __typename = StringAdapter.resolve(reader, customScalarAdapters)
        }
        checkNotNull(__typename) { "__typename was not found" }
        // Each fragment is read again from the start of the object
        reader.rewind()
        // onPage is read for every __typename, while onUser is read only when __typename matches User
        // and otherwise stays null.
        val onPage =
            TypenameAdapter6.fromJson(reader, customScalarAdapters)
        var onUser: OnUser? = null
        if (matches(compiledType(("User")),
                customScalarAdapters.possibleTypes, __typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onUser =
                TypenameDataAdapter2.fromJson(reader,
                    customScalarAdapters)
        }
        return InboxMessageFragment.PageOrigin(
            __typename = __typename,
            onPage = onPage,
            onUser = onUser,
        )
    }

    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InboxMessageFragment.PageOrigin,
    ) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        TypenameAdapter6.toJson(writer, customScalarAdapters, value.onPage)
        // onUser is written only when present, mirroring the conditional read.
        if (value.onUser != null) {
            TypenameDataAdapter2.toJson(writer, customScalarAdapters, value.onUser)
        }
    }
}
