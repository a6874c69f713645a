/*
 * Describes a GraphQL mutation that saves a list of category IDs for the current page and returns
 * the updated page. The five constructor values are its variables, which
 * CategoriesVariablesAdapter writes out. The companion holds the query text, the response adapter
 * and the response field tree, and every instance shares them. A response is modelled as
 * CurrentPageSaveCategoriesData, which holds an optional CurrentPageSaveCategoriesItem, which
 * holds a PageFragment. Equality and hashing use only the variables, so two mutations built from
 * equal inputs are interchangeable.
 */
package app.graphql3

import app.graphql.adapter.CategoriesVariablesAdapter
import app.graphql.adapter.SaveCategoriesAdapter
import app.feed12.PageFragment
import app.schema.MutationType
import app.schema.PhotoSize
import app.graphql2.PageSaveCategoriesMutation

/**
 * categories is sent as the currentpage_save_categories argument. The four PhotoSize values fill
 * the sizeS and sizeM aliases of the profile photo and cover in the document, while the fullscreen
 * sizes stay fixed at s1200x0.
 */
public class CurrentPageSaveCategoriesMutation(
  public val categories: List<String>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizeProfileCoverS: PhotoSize,
  public val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData> {
  /**
   * Returns the single companion adapter, so every instance hands back the same object.
   */
  public override fun a(): n4.a_2<CurrentPageSaveCategoriesData> = adapter

  public override fun b(): String =
      "2fe170eaa5ce21bd2a8a2be16b813bbefb6d66e98fa637a8e2a5cfecd53c2514"

  public override fun c(): String = document

  /**
   * Passes this to CategoriesVariablesAdapter, which reads the five properties, and forwards
   * withDefaults unchanged.
   */
  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ): Unit = CategoriesVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
      withDefaults)

  public override fun e(): n4.r_2 = responseFields

  /**
   * List equality is order-sensitive, so the same categories in a different order make the
   * mutations unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentPageSaveCategoriesMutation) return false
    if (categories != other.categories) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }

  /**
   * Uses the five fields that equals compares, so equal mutations hash alike. If each field hashed
   * to 1, the steps would give 1, 32, 993, 30784 and then 954305.
   */
  public override fun hashCode(): Int {
    var result = categories.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }

  public override fun name(): String = "CurrentPageSaveCategories"

  public override fun toString(): String = 
      "CurrentPageSaveCategoriesMutation(categories=$categories, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"

  /**
   * The item is nullable, so a null mutation result parses into Data instead of failing.
   */
  public class CurrentPageSaveCategoriesData(
    public val currentPageSaveCategories: CurrentPageSaveCategoriesItem?
  ) : n4.r0_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPageSaveCategoriesData) return false
      if (currentPageSaveCategories != other.currentPageSaveCategories) return false
      return true
    }

    public override fun hashCode(): Int {
      // A null item hashes to 0.
      var result = currentPageSaveCategories?.hashCode() ?: 0
      return result
    }

    /**
     * Prints the GraphQL field name, not the Kotlin property name.
     */
    public override fun toString(): String = "Data(currentpage_save_categories=$currentPageSaveCategories)"
  }

  public class CurrentPageSaveCategoriesItem(
    public val __typename: String,
    public val pageFragment: PageFragment
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPageSaveCategoriesItem) return false
      if (__typename != other.__typename) return false
      if (pageFragment != other.pageFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Currentpage_save_categories(__typename=$__typename, pageFragment=$pageFragment)"
  }

  public companion object {
    /**
     * The $categories type [ID!]! requires a non-null list without null entries, which matches
     * List<String>. An empty list still satisfies it. Each declared size variable must be used in
     * the document, and here each one is used once.
     */
    public val document: String
      get() = "mutation CurrentPageSaveCategories(\$categories: [ID!]!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_categories(categories: \$categories) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

    /**
     * Built once when the companion initialises and shared by all instances.
     */
    private val adapter: n4.a_2<CurrentPageSaveCategoriesData> =
        n4.b_2.d(SaveCategoriesAdapter, false, 1, null)

    /**
     * Roots the field tree at "data" of MutationType. The selections are borrowed from
     * PageSaveCategoriesMutation, so edits there change this mutation's response fields.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data",
        MutationType.type).e(PageSaveCategoriesMutation.instance.saveCategoriesSelections).c()
  }
}
