/*
 * Describes a GraphQL query with no variables that loads leaf location categories, at most 200 in
 * one range, along with a before cursor. Each item carries its __typename and a
 * LocationCategoryFragment with id, name and slug. With no variables, write does nothing and every
 * instance is interchangeable, which equals and hashCode reflect, and replies are parsed through
 * one shared adapter built from LocationCategoriesAdapter2.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.LocationCategoryFragment
import app.graphql.adapter.LocationCategoriesAdapter2
import app.graphql2.LocationCategoriesQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

class LocationCategoriesQuery : TerminalOutcome {
  override fun adapter(): Resolver<Data> = adapterInstance

  override fun operationCode(): String =
      "195fdeebd583bcdb8292a1fb6254d7d4cf3b0e8ea518035ece735dc203fee7f2"

  override fun operationMessage(): String = QueryDocument.document()

  override fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // This query has no variables to write.
  }

  override fun stateHeader(): ResponseField = responseFieldsInstance

  /**
   * Any two instances are equal because the class has no fields, but the classes must match
   * exactly, so a subclass instance is not equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == LocationCategoriesQuery::class

  /**
   * Uses the class hash so that equal instances share one hash code, as the equals contract
   * requires.
   */
  override fun hashCode(): Int = LocationCategoriesQuery::class.hashCode()

  override fun name(): String = "LocationCategories"

  object QueryDocument {
    fun document(): String = "query LocationCategories { location_categories(is_leaf: true) { range(limit: 200) { before data { __typename ...LocationCategoryFragment } } } }  fragment LocationCategoryFragment on LocationCategory { id name slug }"
  }

  data class Data(
    val location_categories: Location_categories,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Data1(
    val __typename: String,
    val locationCategoryFragment: LocationCategoryFragment,
  )

  data class Location_categories(
    val range: Range,
  )

  /**
   * before is nullable and data may hold null entries, so callers must handle both.
   */
  data class Range(
    val before: String?,
    val data: List<Data1?>,
  )

  companion object {
    private val adapterInstance: Resolver<Data> = Adapters.objectAdapter(LocationCategoriesAdapter2)

    private val responseFieldsInstance: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(LocationCategoriesQuery2.INSTANCE.selections).build()
  }
}
