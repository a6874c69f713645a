/*
 * Builds DiamondTransfersDiamondUsageQuery.OtherPremium from one JSON object in two passes. The
 * first pass reads "__typename", then the reader is rewound so ArticleRefAdapter can read the
 * fragment fields from the same object. Unlike the other adapters, it is not a Resolver, and it
 * takes the typename as an argument. toJson writes both parts into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.DiamondTransfersDiamondUsageQuery
import r4.JsonReader
import r4.JsonWriter

internal object TypenameAndFieldsAdapter {
  private val RESPONSE_NAMES = listOf("__typename")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): DiamondTransfersDiamondUsageQuery.OtherPremium {
    // The argument is the starting value, so a "__typename" key in the object replaces it and the
    // absence of that key keeps it.
    var typename: String? = typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop above has already moved past the keys it read, and rewinding lets ArticleRefAdapter
    // see the whole object again.
    reader.rewind()
    val opt_onPremiumArticle =  ArticleRefAdapter.resolve(reader, customScalarAdapters)

    return DiamondTransfersDiamondUsageQuery.OtherPremium(
        __typename = typename ?: CoroutineFailures.missingType(reader, "__typename"),
        onPremiumArticle=opt_onPremiumArticle
    )
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.OtherPremium
  ) {
    // write __typename before the fragment's fields
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // now write the fields
    ArticleRefAdapter.accept(writer, customScalarAdapters, value.onPremiumArticle)
  }

}
