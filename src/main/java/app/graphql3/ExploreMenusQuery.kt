/*
 * Describes the ExploreMenus GraphQL query, which takes no variables and asks for one range of 50
 * explore menus. The class holds no state: d writes nothing, and equality goes by class alone. The
 * reply flows through ExploreMenusAdapter into Data, Explore_menus and Range, whose entries carry
 * ExploreMenuFragment.
 */
package app.graphql3

import app.feed12.ExploreMenuFragment
import app.graphql.adapter.ExploreMenusAdapter
import app.graphql2.ExploreMenuQuery
import app.schema.FieldKeys
import app.coroutine.context.d

public class ExploreMenusQuery : n4.a1_2<ExploreMenusQuery.Data> {
  override fun name(): String = "ExploreMenus"

  override fun b(): String = "029e417d5dafca187cfef5e71e34ce7ce064f18e829726ae2747948823ef5918"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaults: Boolean) {
    // This query has no variables to write
  }

  override fun a(): n4.a_2<ExploreMenusQuery.Data> = ADAPTER

  override fun e(): n4.r_2 = RESPONSE_FIELDS

  /**
   * Null, or an object of any other class including a subclass, gives false; any two
   * ExploreMenusQuery objects are equal, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val explore_menus: Explore_menus,
  ) : n4.a1_2.a_2

  public data class Explore_menus(
    public val range: Range,
  )

  public data class Range(
    public val `data`: List<Data1?>,
  )

  public data class Data1(
    public val __typename: String,
    public val exploreMenuFragment: ExploreMenuFragment,
  )

  public companion object {
    /**
     * The limit of 50 is fixed in the text, and the fragment aliases slug as id, so each menu's id
     * holds its slug.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query ExploreMenus { explore_menus { range(limit: 50) { data { __typename ...ExploreMenuFragment } } } }  fragment ExploreMenuFragment on ExploreMenu { id: slug name icon }"

    // Object adapter that reads the response's "data" object
    private val ADAPTER: n4.a_2<Data> = ExploreMenusAdapter.d()

    // Root "data" field with this operation's selections
    private val RESPONSE_FIELDS: n4.r_2 =
        n4.r_2.a_2("data",
        FieldKeys.queryType).e(ExploreMenuQuery.INSTANCE.selections).c()
  }
}
