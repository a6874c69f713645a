package app.feed12

import app.feed12.Block2.ListingTeaserReactions
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A ListingTeaserReactions is typename plus the reaction-count fragment, both read from the same
 * object.
 */
object TypenameOnlyAdapter6 : Resolver<ListingTeaserReactions> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingTeaserReactions = reader.run {
        var typename: String? = null
        while (true) {
            // Only index 0 is handled; anything else stops the scan.
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(this, customScalarAdapters)
                else -> break
            }
        }
        // The rewind lets CountActionsAdapter read the object from its start.
        rewind()
        val teaserReactionFragment = CountActionsAdapter.resolve(this, customScalarAdapters)

        // A missing typename fails with "__typename", but only after the fragment has been read.
        ListingTeaserReactions(
            typename = typename ?: CoroutineFailures.fail(this, RESPONSE_NAMES[0]),
            teaserReactionFragment = teaserReactionFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingTeaserReactions): Unit = writer.run {
        writeTypenameOnly(this, customScalarAdapters, value)
    }

    fun writeTypenameOnly(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingTeaserReactions,
    ) = writer.run {
        name("__typename")
        Adapters.StringAdapter.accept(this, customScalarAdapters, value.typename)

        // The fragment fields go into the current object, after typename.
        CountActionsAdapter.accept(this, customScalarAdapters, value.teaserReactionFragment)
    }
}
