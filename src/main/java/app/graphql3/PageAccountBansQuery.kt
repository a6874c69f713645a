/*
 * Defines a query that fetches the ban list of one page by id, returning a cursor plus a list of
 * banned users and pages. Variables go out through PageQueryInputAdapter, and the response is read
 * by PageDataAdapter2 into the nested Data, Page, Bans and Range classes. Each entry in Range.data
 * becomes one of the three Item variants: UserData always carries onUser, PageData always carries
 * onPage, and OtherData may carry neither.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.feed12.UserOnAccountFragment
import app.graphql.adapter.PageDataAdapter2
import app.graphql.adapter.PageQueryInputAdapter
import app.graphql2.PageBansQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * pageId, before and limit feed the page(id:) and range(limit:, before:) arguments in queryText,
 * while both PhotoSize values set sizeS and sizeM in each of the two fragments.
 */
data class PageAccountBansQuery(
  val pageId: String,
  val before: Optional<String>,
  val limit: Optional<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : Query<PageAccountBansQuery.Data> {
  data class Data(
    val page: Page?,
  ) : Query.Data

  data class Page(
    val id: String,
    val bans: Bans,
  )

  data class Bans(
    val range: Range,
  )

  /**
   * before is selected next to data in the same range block, so each response returns its own
   * before value with the list.
   */
  data class Range(
    val before: String?,
    val data: List<Item>,
  )

  /**
   * Only UserData, PageData and OtherData implement this, so a when over an Item can list all
   * three without an else branch.
   */
  sealed interface Item

  data class OnUser(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment,
  )

  data class OnPage(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  data class UserData(
    val __typename: String,
    val onUser: OnUser,
    val onPage: OnPage?,
  ) : Item

  data class PageData(
    val __typename: String,
    val onUser: OnUser?,
    val onPage: OnPage,
  ) : Item

  data class OtherData(
    val __typename: String,
    val onUser: OnUser?,
    val onPage: OnPage?,
  ) : Item

  override fun adapter(): Adapter<Data> {
    return cacheOptions
  }

  override fun document(): String {
    return queryText()
  }

  override fun id(): String {
    // The same fixed string is returned for every instance, whatever its variable values.
    return "3c6bbf9a3ebc0a3010429ef3c44d991dc79dab8c7cb8571b733194f3bf1dbb45"
  }

  override fun name(): String {
    return "PageAccountBans"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    PageQueryInputAdapter.writeInput(writer, this, customScalarAdapters,
      withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return queryInfo
  }

  companion object {
    /**
     * Built once in the companion and returned by rootField for every instance, so its selections
     * from PageBansQuery must stay in step with the fields in queryText.
     */
    private val queryInfo: CompiledField = CompiledField.Builder("data",
        FieldKeys.queryType)
      .selections(PageBansQuery.INSTANCE.selections)
      .build()

    /**
     * Dollar signs are escaped so the Kotlin string keeps the GraphQL variable names instead of
     * treating them as templates.
     */
    fun queryText(): String = "query PageAccountBans(\$pageId: ID!, \$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { page(id: \$pageId) { id bans { range(limit: \$limit, before: \$before) { before data { __typename ... on User { __typename ...UserOnAccountFragment } ... on Page { __typename ...PageOnAccountFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

    /**
     * Created once and shared, so adapter() returns the same instance on each call.
     */
    private val cacheOptions: Adapter<Data> = PageDataAdapter2.obj()
  }
}
