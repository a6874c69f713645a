/*
 * Builds HideUserSaveMutation.Target from one JSON object that is read twice: first for
 * __typename, then, after a rewind, by UserAdapter4 for the fragment fields. Writing mirrors this,
 * with the __typename key first and then UserAdapter4.writeValue for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.UserAdapter4
import app.graphql3.HideUserSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameFragmentAdapter7 : Resolver<HideUserSaveMutation.Target> {
    private val fieldNames = AbstractQueueBase.name("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.Target) {
        writeTypenameFragment(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideUserSaveMutation.Target {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // This pass takes only __typename and stops at the first name that does not match.
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        // This runs before the typename null check below, so a missing __typename surfaces only
        // after the fragment has been read.
        val userOnAccountFragment = UserAdapter4.resolve(reader, customScalarAdapters)
        return HideUserSaveMutation.Target(__typename = typename ?: reader.fail("__typename"), userOnAccountFragment = userOnAccountFragment)
    }

    fun writeTypenameFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.Target) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No key is named before this call, so the fragment's output follows the __typename value
        // directly.
        UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
