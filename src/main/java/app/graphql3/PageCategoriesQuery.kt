/*
 * Fetches page categories through the PageCategories query, passing only an optional before
 * cursor. BeforeCursorInputAdapter writes that variable, and getDocument() supplies the text.
 * PageCategoriesAdapter parses the reply into Data, nested down to a list of PageCategoryNode
 * entries that each wrap a PageCategoryFragment.
 */
package app.graphql3

import app.feed12.PageCategoryFragment
import app.graphql.adapter.BeforeCursorInputAdapter
import app.graphql.adapter.PageCategoriesAdapter
import app.schema.FieldKeys
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The page size is not a variable: the document passes limit 100 to range on every call, and
 * before, wrapped in Optional, may be left absent or sent as null.
 */
public data class PageCategoriesQuery(
  public val before: Optional<String?>,
) : Query<PageCategoriesQuery.Data>{

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun id(): String = "e88f7e7f7614c2da38ef90cf97be7d76216be5acef7b09ee47b218cc4a716487"

  override fun document(): String = getDocument()

  override fun name(): String = "PageCategories"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // The single before variable is written by BeforeCursorInputAdapter from this instance, with
    // withDefaults passed through.
    BeforeCursorInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = Companion.responseFields

  /**
   * Holds the result of the document's page_categories field, which is spelled differently from
   * this Kotlin property.
   */
  public data class Data(
    public val pageCategories: PageCategories,
  ) : Query.Data

  public data class PageCategories(
    public val range: Range,
  )

  public data class Range(
    public val `data`: List<PageCategoryNode>,
  )

  public data class PageCategoryNode(
    public val __typename: String,
    public val pageCategoryFragment: PageCategoryFragment,
  )

  public companion object {
    /**
     * Created once by obj() over PageCategoriesAdapter and shared by every instance through
     * adapter().
     */
    private val responseAdapter: Adapter<Data> = PageCategoriesAdapter.obj()

    /**
     * The root field uses FieldKeys.queryType and takes its selections from the app.graphql2
     * PageCategoriesQuery INSTANCE.
     */
    private val responseFields: CompiledField = CompiledField.Builder("data", FieldKeys.queryType).selections(app.graphql2.PageCategoriesQuery.INSTANCE.getSelections()).build()

    /**
     * @return the GraphQL document representing this [com.apollographql.apollo.api.Operation],
     * including all its fragment dependencies.
     */
    public fun getDocument(): String = "query PageCategories(\$before: ID) { " +
      "page_categories { " +
      "range(before: \$before, limit: 100) { " +
      "data { " +
      "__typename " +
      "...PageCategoryFragment " +
      "} " +
      "} " +
      "} " +
      "}  " +
      "fragment PageCategoryFragment on PageCategory { " +
      "id " +
      "group " +
      "name " +
      "}"
  }
}
