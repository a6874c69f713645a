/*
 * Describes a paged request for the home menu entries. The document reads home_menus.range with an
 * optional cursor $beforeId and an optional $limit, and gets back a before cursor plus a list of
 * SearchItem entries that are users or pages. The overrides give the client an operation id, the
 * document, a variable writer and a response adapter. The nested classes Data, Home_menus, Range
 * and Data1 mirror that selection.
 */
package app.graphql3

import app.feed12.SearchStatItem
import app.graphql.adapter.HomeMenusAdapter
import app.graphql.adapter.PageVariablesWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

data class HomeMenusQuery(
    val beforeId: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<HomeMenusQuery.Data> {
    // Operation id
    override fun b(): String = "7e242c138c162ee83e06ade41426e336b23163bf6895d416efaea9f87751a50e"
    // Query document
    override fun c(): String = document()

    override fun name(): String = "HomeMenus"

    // Response adapter
    override fun a(): n4.a_2<Data> = adapter

    // Root field of the response
    override fun e(): n4.r_2 = responseFields

    // Writes the query variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) {
        // The writer receives this query instance. Its four properties must line up with the four
        // declared variables: beforeId and limit are optional in the document, while the two photo
        // sizes are required.
        PageVariablesWriter.writeVariables(
      writer,
      this, customScalarAdapters, withDefaultValues)
    }

    companion object Document {
        /**
         * Unlike SearchItemAccountFragment, SearchItemHomeMenusFragment asks for stat_target only
         * inside the SearchItemUser and SearchItemPage branches. Any other SearchItem type
         * therefore brings back just __typename and id.
         */
        fun document(): String =
                "query HomeMenus(${'$'}beforeId: ID, ${'$'}limit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { home_menus { range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { __typename ...SearchItemHomeMenusFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SearchItemHomeMenusFragment on SearchItem { __typename id ... on SearchItemUser { stat_target user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { stat_target page { __typename ...PageOnAccountFragment } } }"

        private val adapter: n4.a_2<Data> =
            HomeMenusAdapter.d()

        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType)
                .e(app.graphql2.HomeMenusQuery.instance.homeMenusSelections).c()
    }

    data class Data(
        val home_menus: Home_menus,
    ) : n4.a1_2.a_2

    data class Home_menus(
        val range: Range,
    )

    /**
     * before is the cursor to pass back as beforeId for the next page, and its type allows null.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>,
    )

    data class Data1(
        val __typename: String,
      val searchItemHomeMenusFragment:SearchStatItem
    )
}
