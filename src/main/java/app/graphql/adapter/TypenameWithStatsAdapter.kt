/*
 * Converts one following entry of UserPageFollowingsQuery between JSON and
 * UserPageFollowingsQuery.Data1. The read loop collects __typename and stops at the first name
 * outside RESPONSE_NAMES. The reader is then rewound so AccountAdapter can parse the whole object
 * into pageOnAccountFragment. write emits __typename, then lets AccountAdapter.write add its
 * fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.graphql3.UserPageFollowingsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithStatsAdapter : Resolver<UserPageFollowingsQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPageFollowingsQuery.Data1 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                else -> break
            }
        }


        // the fragment reads the same object again from its start
        reader.rewind()
        // The account fragment is parsed for every entry, because no type condition is evaluated
        // before it.
        val accountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

        // __typename is required. Its absence is reported through CoroutineFailures.missingField,
        // but only after AccountAdapter has already consumed the object.
        return UserPageFollowingsQuery.Data1(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                pageOnAccountFragment = accountFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Data1) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPageFollowingsQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
