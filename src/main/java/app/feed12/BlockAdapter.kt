/*
 * Turns JSON objects into Block2 values and back, choosing a per-type adapter in each direction.
 * Reading takes the __typename first and passes that name to the adapter for that type, with
 * ContentBlockAdapter2 taking every name not listed. Writing instead chooses by the runtime class
 * of the value, so the pairings in resolve and writeBlock must stay matched for a value to read
 * back as the same class.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

public object BlockAdapter : Resolver<Block2> {
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Block2,
  ): Unit {
    // A value that is not a Block2 throws ClassCastException here.
    writeBlock(writer, customScalarAdapters, `value` as Block2)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Block2 {
    // The name decides the branch: "BlockQuote" goes to NormeBexAdapter.fromJson, while an
    // unlisted name falls to the else branch rather than failing.
    val __typename: String = reader.readTypename()
    return when (__typename) {
      "BlockPhotos" -> ContentBlockAdapter.fromReader(reader, customScalarAdapters, __typename)

      "BlockParagraph" -> BlockFragmentAdapter4.parse(reader, customScalarAdapters, __typename)

      "BlockExternalLink" -> BlockFragmentAdapter.readBlock(reader, customScalarAdapters,
          __typename)

      "BlockSeparator" -> FeaturedItemAdapter.fromJson(reader, customScalarAdapters, __typename)

      "BlockListing" -> BlockFragmentAdapter3.fromJson(reader, customScalarAdapters, __typename)

      "BlockQuote" -> NormeBexAdapter.fromJson(reader, customScalarAdapters, __typename)

      else -> ContentBlockAdapter2.read(reader, customScalarAdapters, __typename)
    }
  }

  public fun writeBlock(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Block2,
  ): Unit {
    // Each branch must use the same adapter object that resolve uses for the matching __typename;
    // for example, BlockQuoteBlockFragment and "BlockQuote" both go to NormeBexAdapter.
    when(value) {
      is BlockParagraphBlockFragment -> BlockFragmentAdapter4.write(writer, customScalarAdapters,
          value)

      is BlockExternalLinkFragment -> BlockFragmentAdapter.writeBlock(writer, customScalarAdapters,
          value)

      is BlockSeparatorBlockFragment -> FeaturedItemAdapter.toJson(writer, customScalarAdapters,
          value)

      is BlockPhotosBlockFragment -> ContentBlockAdapter.write(writer, customScalarAdapters, value)

      is BlockListingBlockFragment -> BlockFragmentAdapter3.toJson(writer, customScalarAdapters,
          value)

      is BlockQuoteBlockFragment -> NormeBexAdapter.toJson(writer, customScalarAdapters, value)

      is OtherBlockFragment -> ContentBlockAdapter2.write(writer, customScalarAdapters, value)
    }
  }
}
