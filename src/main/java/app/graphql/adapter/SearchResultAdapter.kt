/*
 * Reads and writes the polymorphic Premium type of DiamondTransfersDiamondUsageQuery by choosing a
 * concrete adapter for each value. Reading chooses by the __typename found in the JSON. Writing
 * chooses by the Kotlin subtype of the value.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object SearchResultAdapter : Resolver<DiamondTransfersDiamondUsageQuery.Premium> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.Premium
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): DiamondTransfersDiamondUsageQuery.Premium {
    // The typename read here is passed on to the chosen adapter. "PremiumArticle" goes to
    // TypenameValueAdapter6, and any other string, such as "Foo", goes to
    // TypenameAndFieldsAdapter.
    val __typename = reader.readTypename()
    return when (__typename) {
      "PremiumArticle" -> TypenameValueAdapter6.read(reader, customScalarAdapters, __typename)
      else -> TypenameAndFieldsAdapter.fromJson(reader, customScalarAdapters, __typename)
    }
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.Premium
  ) {
    // PremiumArticlePremium pairs with TypenameValueAdapter6 and OtherPremium with
    // TypenameAndFieldsAdapter, matching the two branches of resolve.
    when (value) {
      is DiamondTransfersDiamondUsageQuery.PremiumArticlePremium -> TypenameValueAdapter6.write(writer,
          customScalarAdapters, value)

      is DiamondTransfersDiamondUsageQuery.OtherPremium -> TypenameAndFieldsAdapter.toJson(writer,
          customScalarAdapters, value)
    }
  }
}
