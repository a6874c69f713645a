/*
 * Defines a GraphQL query with no variables that lists voucher types, each with a nullable icon, a
 * name and a slug. It is a plain class with no state, so it overrides equals and hashCode to make
 * every instance interchangeable. The query text, the adapter and the root response field are
 * built once in the companion object.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.VoucherTypesAdapter
import app.schema.FieldKeys
import com.apollographql.apollo3.api.json.JsonWriter

// Lists the available voucher types.
class VoucherTypesQuery : TerminalOutcome {
  override fun adapter(): Resolver<*> = adapter

  override fun id(): String = "e491f107e28023d1befb6b0145896ed946b6d6b3e1455e671e3cd7051e20def8"

  override fun document(): String = Companion.document()

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, fromJson: Boolean): Unit {
  }

  /**
   * With no fields to compare, two objects are equal whenever their runtime classes match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Derived from the class alone, so it agrees with equals: every instance hashes the same.
   */
  override fun hashCode(): Int = VoucherTypesQuery::class.hashCode()

  override fun rootField(): ResponseField = responseFields

  override fun name(): String = "VoucherTypes"

  data class Data1(
    val icon: String?,
    val name: String,
    val slug: String
  )

  data class Range(
    val data: List<Data1>
  )

  data class Voucher_types(
    val range: Range
  )

  /**
   * voucher_types is non-null, so a parsed Data always has a range to read.
   */
  data class Data(
    val voucher_types: Voucher_types
  ) : TerminalOutcome.TerminalOutcomeKey 

  companion object {
    /**
     * The dollar-free text needs no escaping, since the query declares no variables.
     */
    fun document(): String = "query VoucherTypes { voucher_types { range { data { icon name slug } } } }"

    private val adapter: Resolver<*> = Adapters.obj(VoucherTypesAdapter)

    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).apply {
      selections(app.graphql2.VoucherTypesQuery.INSTANCE.selections)
    }.build()
  }
}
