/*
 * Reads a creator object into QuestionAuthorFragment.Creator by matching keys against
 * RESPONSE_NAMES, and writes it back key by key. The profile value is delegated to
 * PhotoHolderAdapter, wrapped by Adapters.nullable.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Reads and writes a QuestionAuthorFragment.Creator; id is required, while name and profile may be absent or null.
 */
object CreatorAdapter2 : Resolver<QuestionAuthorFragment.Creator> {
    /**
     * Indices 0, 1 and 2 here match the when branches in resolve; a key outside this list is
     * skipped by selectName.
     */
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("id", "name", "profile")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorFragment.Creator) {
        writeCreator(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAuthorFragment.Creator {
        var id: String? = null
        var name: String? = null
        var profile: QuestionAuthorFragment.Profile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // PhotoHolderAdapter is wrapped by Adapters.nullable, which gives the nullable
                // Profile type that lets profile stay null.
                2 -> profile = Adapters.nullable(Adapters.adapterOf(PhotoHolderAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check runs after the loop because id may arrive at any position among the keys; if
        // it never came, CoroutineFailures.fail supplies the value for the key name id.
        if (id == null) {
            id = CoroutineFailures.fail(reader, "id")
        }
        return QuestionAuthorFragment.Creator(
            id = id,
            name = name,
            profile = profile
        )
    }

    /**
     * Writes all three keys, passing name and profile to their adapters even when they are null,
     * through the same adapters resolve uses.
     */
    fun writeCreator(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorFragment.Creator) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("name")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.name)

        writer.name("profile")
        Adapters.nullable(Adapters.adapterOf(PhotoHolderAdapter)).accept(writer, customScalarAdapters, value.profile)
    }
}
