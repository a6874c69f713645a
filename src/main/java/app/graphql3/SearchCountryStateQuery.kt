/*
 * Defines a GraphQL query that searches country states by a keyword and returns the first matches,
 * each either a location-state item with id, state and country, or an item of another typename.
 * The keyword is the only variable; KeywordInputAdapter2 receives the query itself to write it.
 * SearchCountryStateAdapter turns the response into Data, and the companion holds the document,
 * adapter and root field, built once for all instances.
 */
package app.graphql3

import app.graphql.adapter.KeywordInputAdapter2
import app.graphql.adapter.SearchCountryStateAdapter
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

class SearchCountryStateQuery(
  private val keyword: String,
) : a1_2<SearchCountryStateQuery.Data> {
  // Operation id.
  override fun b(): String =
      "0b9945ef932fbe2657b38c6c3c5ddfbaace0dad045e1ad9e2f77dc3685877828"

  // Operation document.
  override fun c(): String = SearchCountryStateDocument.document()

  override fun name(): String = "SearchCountryState"

  // Adapter that reads the response data.
  override fun a(): a_2<Data> = adapterConfig

  // Writes the operation variables.
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) = KeywordInputAdapter2.writeKeyword(writer, this, customScalarAdapters, withDefaultValues)

  // Root field with its selections.
  override fun e(): r_2 = rootField

  fun getKeyword(): String = keyword

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SearchCountryStateQuery) return false

    // Equality depends on the keyword alone, compared case-sensitively as a String.
    return if (this.keyword != other.keyword) false else true
  }

  /**
   * Uses only the keyword's hash, matching equals.
   */
  public override fun hashCode(): Int {
    var result = keyword.hashCode()
    return result
  }

  public override fun toString(): String = "SearchCountryStateQuery(" + "keyword=${keyword})"

  /**
   * Non-null, unlike the article mutation's root, so a missing search result cannot be
   * represented.
   */
  data class Data(
    val search_country_state: Search_country_state,
  ) : a1_2.a_2

  data class Search_country_state(
    val range: Range,
  )

  /**
   * The schema declares the list and its entries non-null ([SearchItem!]!).
   */
  data class Range(
    val data: List<SearchItem>,
  )

  /**
   * Sealed, so a when over SearchItem must handle both variants below.
   */
  sealed interface SearchItem

  data class SearchItemLocationStateData(
    val __typename: String,
    val onSearchItemLocationState: OnSearchItemLocationState,
  ) : SearchItem

  /**
   * Fallback for any other __typename, where the location-state fragment may be absent.
   */
  data class OtherData(
    val __typename: String,
    val onSearchItemLocationState: OnSearchItemLocationState?,
  ) : SearchItem

  data class OnSearchItemLocationState(
    val searchLocationState: SearchLocationState,
  )

  data class SearchLocationState(
    val id: String,
    val state: String,
    val country: String,
  )

  companion object SearchCountryStateDocument {
    private val adapterConfig: a_2<Data> =
        SearchCountryStateAdapter.d()

    /**
     * The limit of 10 is fixed in the document text, and String! makes the keyword required.
     */
    fun document(): String =
        """
      |query SearchCountryState(${'$'}keyword: String!) { search_country_state(keyword: ${'$'}keyword) { range(limit: 10) { data { __typename ... on SearchItemLocationState { state { id state country } } } } } }
      """.trimMargin()

    /**
     * Selections are taken from the graphql2 SearchCountryStateQuery instance.
     */
    private val rootField: r_2 = r_2.a_2("data",
        FieldKeys.queryType)
        .e(app.graphql2.SearchCountryStateQuery.INSTANCE.operation)
        .c()
  }
}
