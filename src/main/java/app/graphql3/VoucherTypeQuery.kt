/*
 * Describes a GraphQL query that looks up a voucher type by slug and returns its icon, its name
 * and up to 500 merchants, each with an optional logo at one size chosen by the caller.
 * ProfileVariablesWriter writes the variables, and getMessage returns the query text from
 * DOCUMENT. The nested data classes, from Data down to SizeS, mirror the shape of the selections
 * that the response adapter fills.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PhotoFragment
import app.graphql.adapter.ProfileVariablesWriter
import app.graphql.adapter.VoucherTypeAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * slug is declared as String!, not ID!, among the query's variables.
 */
class VoucherTypeQuery(
  val slug: String,
  val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = responseAdapter

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = ProfileVariablesWriter.writeProfileArgs(writer, this, customScalarAdapters, withDefaults)

  override fun responseFields(): ResponseField = responseFields

  override fun name(): String = "VoucherType"

  override fun getMessage(): String = DOCUMENT

  override fun getCode(): String = "29c9c5400e860e7b4d51337741ef6a55e04d2d378278e958ac3ddf101defdec7"

  override fun toString(): String = "VoucherTypeQuery(slug=$slug, sizeProfilePhotoS=$sizeProfilePhotoS)"

  override fun hashCode(): Int {
    var _result = slug.hashCode()
    _result = 31 * _result + (sizeProfilePhotoS.hashCode())
    return _result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoucherTypeQuery) return false
    if (slug != other.slug) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * voucher_type is non-null here, unlike the nullable root fields of the other queries.
   * merchants, range and its data list are non-null as well; only icon and logo may be null.
   */
  data class Data(
    val voucher_type: Voucher_type,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Voucher_type(
    val icon: String?,
    val name: String,
    val merchants: Merchants,
  )

  data class Merchants(
    val range: Range,
  )

  /**
   * data is in backticks, so it is not read as the data keyword. The list holds at most 500
   * entries, because the query passes limit: 500.
   */
  data class Range(
    val `data`: List<Data1>,
  )

  /**
   * Named Data1 because Data is already the root result type in this class.
   */
  data class Data1(
    val id: String,
    val logo: Logo?,
    val name: String,
  )

  data class Logo(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS,
  )

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "query VoucherType(${'$'}slug: String!, ${'$'}sizeProfilePhotoS: PhotoSize!) { voucher_type(slug: ${'$'}slug) { icon name merchants { range(limit: 500) { data { id logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } name } } } } }  fragment PhotoFragment on Photo { src width height }"

    /**
     * Built once when the companion is initialized. It is declared after DOCUMENT, and that order
     * does not matter because DOCUMENT is a getter with no stored value.
     */
    private val responseAdapter: Resolver<*> = Adapters.adapterOf<Data>(VoucherTypeAdapter)

    /**
     * Written with its full package name because the simple name VoucherTypeQuery would resolve to
     * this class rather than the one in app.graphql2.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(app.graphql2.VoucherTypeQuery.INSTANCE.rootSelections).build()
  }
}
