/*
 * Reads one content-block object into OtherBlockFragment and writes it back as JSON. read first
 * collects __typename, id and featured in one pass. It then uses the typename to decide which of
 * six inline fragments apply, rewinding the reader and handing the same object to each fragment's
 * own adapter. write emits the three scalars and then lets each present fragment adapter add its
 * fields to the same object with no nested name, so the JSON stays one flat object in both
 * directions.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ContentBlockAdapter2 {
    /**
     * The positions here are the branch numbers in read's when: 0 is __typename, 1 is id and 2 is
     * featured. Reordering the list without also reordering the branches would store values in the
     * wrong variables.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "featured")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, type: String): OtherBlockFragment {
        // Shadows the parameter so that a __typename inside the object replaces the one the caller
        // passed; for example, a caller's "BlockParagraph" becomes "BlockQuote" if the object says
        // so.
        var type: String? = type
        var _id: String? = null
        var featured: Boolean? = null
        while (true) {
            // The loop keeps reading while selectName gives 0, 1 or 2, and it ends on any other
            // result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> featured = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check lets type be used as a non-null String by evaluate and the constructor below.
        // Unlike an absent id or featured, a null typename raises IllegalStateException instead of
        // going to missingField.
        if (type == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each matching inline fragment is read again from the start of the same object
        val onBlockParagraph = if (evaluate(possibleTypes("BlockParagraph"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without the rewind, the fragment adapter would start after the fields that the first
            // loop already consumed.
            reader.rewind()
            ContentAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // The type, falseVariables and deferredFragmentIdentifiers arguments are the same in all
        // six checks, so the checks differ only in the type name given to possibleTypes.
        val onBlockExternalLink = if (evaluate(possibleTypes("BlockExternalLink"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CtaExternalLinkAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onBlockSeparator = if (evaluate(possibleTypes("BlockSeparator"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            IdOnlyAdapter6.fromJson(reader, customScalarAdapters)
        } else null
        val onBlockPhotos = if (evaluate(possibleTypes("BlockPhotos"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CaptionPhotosAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onBlockListing = if (evaluate(possibleTypes("BlockListing"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CommentThreadAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onBlockQuote = if (evaluate(possibleTypes("BlockQuote"), customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            ContentAdapter2.fromJson(reader, customScalarAdapters)
        } else null
        // A missing id or featured goes to missingField.
        return OtherBlockFragment(
            typename = type,
            recordId = _id ?: missingField(reader, "id"),
            featured = featured ?: missingField(reader, "featured"),
            onBlockParagraph = onBlockParagraph,
            onBlockExternalLink = onBlockExternalLink,
            onBlockSeparator = onBlockSeparator,
            onBlockPhotos = onBlockPhotos,
            onBlockListing = onBlockListing,
            onBlockQuote = onBlockQuote
        )
    }

    /**
     * Writes isSelectable() back under the key featured, matching read. Null fragments are skipped,
     * and the rest are written with no enclosing name.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherBlockFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("featured")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelectable())
        // The paragraph fragment is taken through asParagraph() rather than the onBlockParagraph
        // property, and a null result writes nothing.
        value.asParagraph()?.let {
            ContentAdapter.toJson(writer, customScalarAdapters, it)
        }
        // Each remaining fragment is written only when it is set. All of them share one object, so
        // their order here affects only the field order in the output.
        if (value.onBlockExternalLink != null) {
            CtaExternalLinkAdapter.toJson(writer, customScalarAdapters, value.onBlockExternalLink)
        }
        if (value.onBlockSeparator != null) {
            IdOnlyAdapter6.toJson(writer, customScalarAdapters, value.onBlockSeparator)
        }
        if (value.onBlockPhotos != null) {
            CaptionPhotosAdapter.toJson(writer, customScalarAdapters, value.onBlockPhotos)
        }
        if (value.onBlockListing != null) {
            CommentThreadAdapter.toJson(writer, customScalarAdapters, value.onBlockListing)
        }
        if (value.onBlockQuote != null) {
            ContentAdapter2.toJson(writer, customScalarAdapters, value.onBlockQuote)
        }
    }
}
