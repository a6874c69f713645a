/*
 * Converts a card's JSON object to a FundItemCardFragment.Card and back, one field at a time
 * through scalar adapters; resolve and accept both work on the fields of an object that the caller
 * has already opened.
 */
package app.feed12

import app.adapter2.NameScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.CardIssuer

object CardAdapter3 : Resolver<FundItemCardFragment.Card> {
  /**
   * Order matters: selectName returns an index into this list, and branches 0 to 3 of the when in
   * resolve rely on it.
   */
  private val fieldNames = listOf("issuer", "last_digits", "expiration_month", "expiration_year")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FundItemCardFragment.Card {
    var issuer: CardIssuer? = null
    var lastDigits: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null

    // Fields may arrive in any order; each recognised name fills its variable, and any other
    // result from selectName ends the object and builds the Card.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> issuer = NameScalarAdapter.resolve(reader, customScalarAdapters)
        1 -> lastDigits = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> expirationMonth = NullableIntAdapter.resolve(reader, customScalarAdapters)
        3 -> expirationYear = NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> {
          // issuer and last_digits are required and are checked here; the two expiration fields
          // may stay null when they are absent.
          if (issuer == null) fail(reader, "issuer")
          if (lastDigits == null) fail(reader, "last_digits")
          return FundItemCardFragment.Card(
              issuer = issuer,
              last_digits = lastDigits,
              expiration_month = expirationMonth,
              expiration_year = expirationYear
          )
        }
      }
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FundItemCardFragment.Card
  ) {
    // Writes all four names in a fixed order, even when an expiration value is null.
    writer.name("issuer")
    NameScalarAdapter.accept(writer, customScalarAdapters, value.issuer)
    writer.name("last_digits")
    StringAdapter.accept(writer, customScalarAdapters, value.last_digits)
    writer.name("expiration_month")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.expiration_month)
    writer.name("expiration_year")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.expiration_year)
  }
}
