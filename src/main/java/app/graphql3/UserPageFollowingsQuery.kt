/*
 * Describes a GraphQL query for one page of the pages a user follows, each returned as a
 * PageOnAccount fragment. Variables are written by ProfileVariablesAdapter4, and responses go
 * through the resolver wrapping UserHolderAdapter. The root field takes its selections from
 * UserFollowingsQuery.INSTANCE, and the resolver and root field are set up once in the companion
 * and shared by all instances.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PageOnAccount
import app.graphql.adapter.ProfileVariablesAdapter4
import app.graphql.adapter.UserHolderAdapter
import app.graphql2.UserFollowingsQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * 字段
 * [User.page_followings.range.before]
 * [User.page_followings.range.data]
 */
data class UserPageFollowingsQuery(
    val userId: String,
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {

    override fun name(): String = "UserPageFollowings"

    override fun operationId(): String = "8b82aa7ff3dd57b47444468689b60c1ee506c580d7cf71d35dfc94de98436827"

    override fun document(): String = operationDocument

    override fun resolver(): Resolver<*> = responseAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        ProfileVariablesAdapter4.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseFields(): ResponseField = dataField

    /**
     * user is nullable, unlike the levels below it, so callers have to handle a null user before
     * reaching page_followings.
     */
    data class Data(
        val user: User?,
    ) : TerminalOutcome.TerminalOutcomeKey

    data class User(
        val page_followings: Page_followings,
    )

    data class Page_followings(
        val range: Range,
    )

    /**
     * before holds the cursor value the server returns beside the data and may be null. data is a
     * non-nullable list, which can still be empty.
     */
    data class Range(
        val before: String?,
        val data: List<Data1>,
    )

    data class Data1(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount,
    )

    companion object {
        /**
         * before and limit are declared as nullable ID and Int and are passed straight to range.
         * The document defines only PhotoFragment and PageOnAccountFragment, the two fragments
         * this query reaches.
         */
        val operationDocument: String
            get() = "query UserPageFollowings(\$userId: ID!, \$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { user(id: \$userId) { page_followings { range(limit: \$limit, before: \$before) { before data { __typename ...PageOnAccountFragment } } } } }  " +
                    "fragment PhotoFragment on Photo { src width height }  " +
                    "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

        private val responseAdapter: Resolver<*> = Adapters.adapt(
            adapter = UserHolderAdapter,
        )

        private val dataField: ResponseField = ResponseField
            .ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(UserFollowingsQuery.INSTANCE.selections)
            .build()
    }
}
