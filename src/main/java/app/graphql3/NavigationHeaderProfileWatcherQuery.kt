/*
 * Sends one GraphQL query that gathers several unrelated values for a header view. These are a
 * user's id, name and a profile photo at a caller-chosen size, the latest entry of that user's
 * diamond_dead_owner_transactions, the unacknowledged notification count, and the current user's
 * unacknowledged question-subscription count. The two variables are written by UserPhotoAdapter.
 * The reply maps onto small nested data classes that mirror the selection set, with Data as the
 * root. Unlike the mutations, the root field is built on the query type.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.TerminalOutcome.TerminalOutcomeKey
import app.feed12.PhotoFragment
import app.graphql.adapter.UserDataAdapter
import app.graphql.adapter.UserPhotoAdapter
import app.graphql2.UserQuery4
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

data class NavigationHeaderProfileWatcherQuery(
    val userId: String,
    val sizeProfilePhotoS: PhotoSize
) : TerminalOutcome {

    override fun adapter(): Resolver<*> = ADAPTER
    override fun code(): String = "95e630029d34f89d0c5f155340c5e7201e71d19bb0b54e1884dc78fcf5aabba0"
    override fun message(): String = document
    override fun responseFields(): ResponseField = RESPONSE_FIELDS

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ) {
        UserPhotoAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withKeys
        )
    }

    override fun name(): String {
        return "NavigationHeaderProfileWatcher"
    }

    /**
     * Both the object and its count are nullable, so a missing current user and a missing count
     * each surface as null.
     */
    data class Currentuser(
        val id: String,
        val question_subscribe_unacknowledged_count: Int?
    )

    /**
     * user and currentuser are nullable, while the transactions and notifications objects are not,
     * matching the nullability in the selection.
     */
    data class Data(
        val user: User?,
        val diamond_dead_owner_transactions: Diamond_dead_owner_transactions,
        val notifications: Notifications,
        val currentuser: Currentuser?
    ) : TerminalOutcomeKey

    data class Data1(
        val id: String,
        val total: Int
    )

    /**
     * The query asks for range(limit: 1), so the data list is expected to hold zero or one entry,
     * and code reading it should not assume that an element exists.
     */
    data class Diamond_dead_owner_transactions(
        val range: Range
    )

    data class Notifications(
        val count_unacknowledged: Int
    )

    /**
     * sizeS takes its name from the alias "sizeS: size(size: $sizeProfilePhotoS)", so the
     * PhotoSize passed in sizeProfilePhotoS decides which rendition fills it.
     */
    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS
    )

    data class Profile(
        val photo: Photo?
    )

    data class Range(
        val data: List<Data1>
    )

    /**
     * __typename is kept next to PhotoFragment, which supplies src, width and height for the
     * chosen size.
     */
    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class User(
        val id: String,
        val name: String?,
        val profile: Profile?
    )

    companion object {
        /**
         * Holds both the query and the PhotoFragment definition that sizeS spreads, and the
         * escaped dollar signs keep the variables literal.
         */
        val document: String
            get() = "query NavigationHeaderProfileWatcher(\$userId: ID!, \$sizeProfilePhotoS: PhotoSize!) { user(id: \$userId) { id name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } diamond_dead_owner_transactions(user: \$userId) { range(limit: 1) { data { id total } } } notifications { count_unacknowledged } currentuser { id question_subscribe_unacknowledged_count } }  fragment PhotoFragment on Photo { src width height }"

        private val ADAPTER: Resolver<*> = Adapters.adapter(UserDataAdapter)

        /**
         * The root "data" field is typed with FieldKeys.queryType, and its child selections come
         * from UserQuery4.INSTANCE.query.
         */
        private val RESPONSE_FIELDS: ResponseField = ResponseFieldBuilder(
            "data",
            FieldKeys.queryType
        ).selections(app.graphql2.UserQuery4.INSTANCE.query).build()
    }
}
