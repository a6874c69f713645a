/*
 * Describes one GraphQL operation that fetches a single inbox subscription by id, along with the
 * four variables it needs and the typed shape of its result. A caller builds the query with the id
 * and three photo sizes. serializeVariables hands the instance to SubscriptionInputWriter2 to
 * write them, document() supplies the query text that references them, and the result is read back
 * through the shared adapter into Data and Inbox_subscription. The operation id, name, document,
 * adapter and response fields are fixed for the class, so instances differ only in their
 * variables, which are exactly what equals and hashCode compare.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.InboxSubscriptionDataAdapter
import app.graphql.adapter.SubscriptionInputWriter2
import app.graphql2.InboxSubscriptionQuery4
import app.schema.FieldKeys
import app.schema.PhotoSize
import r4.JsonWriter

/**
 * The four constructor values are the operation variables. subscriptionId feeds
 * inbox_subscription(id:), the two profile sizes select sizeS and sizeM of page and user profile
 * photos, and sizeCommentPhotoM selects sizeM of inbox message photos in DOCUMENT.
 */
class InboxSubscriptionWatcherQuery(
    val subscriptionId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
) : TerminalOutcome {
    /**
     * The same fixed identifier is returned for every instance, whatever its variables.
     */
    override fun id() = "13b5977402086b92f27834979fa753d23246c945c91a6b4fa45a4af1b8551d71"

    override fun document() = DOCUMENT

    override fun name() = "InboxSubscriptionWatcher"

    /**
     * Writing is delegated with this instance and the withDefaultValues flag passed through
     * unchanged, so variable names and encoding come from SubscriptionInputWriter2 rather than
     * from this class.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
            SubscriptionInputWriter2.writeSubscriptionInput(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Returns the companion's single adapter, which every instance shares and which produces Data.
     */
    override fun adapter(): Resolver<Data> = ADAPTER

    override fun responseFields(): ResponseField = RESPONSE_FIELDS

    override fun toString(): String = "InboxSubscriptionWatcherQuery(subscriptionId=$subscriptionId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM)"

    /**
     * Value equality over all four variables, checked in declaration order, so two separately
     * built queries with identical id and sizes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxSubscriptionWatcherQuery) return false
        if (subscriptionId != other.subscriptionId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
        return true
    }

    /**
     * Combines the same four values as equals using the 31-multiplier pattern, so equal queries
     * always hash alike; Int arithmetic wraps on overflow. Example: with field hashes 1, 0, 0, 0
     * the running result goes 1, 31, 961, 29791.
     */
    override fun hashCode(): Int {
        var result = subscriptionId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeCommentPhotoM.hashCode()
        return result
    }

    /**
     * The root result holds only the inbox_subscription field, and that field is non-null, so a
     * Data cannot be built without it.
     */
    class Data(
        val inboxSubscription: Inbox_subscription
    ) : TerminalOutcome.TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (inboxSubscription != other.inboxSubscription) return false
            return true
        }

        override fun hashCode(): Int {
            return inboxSubscription.hashCode()
        }

        override fun toString(): String {
            // Labels the field with its schema name inbox_subscription rather than the property
            // name.
            return "Data(inbox_subscription=$inboxSubscription)"
        }

    }

    /**
     * typename carries the response's __typename, and the rest of the selection is held as one
     * InboxSubscriptionFragment value, matching the ...InboxSubscriptionFragment spread in
     * DOCUMENT.
     */
    class Inbox_subscription(
        val typename: String,
        val inboxSubscriptionFragment: InboxSubscriptionFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Inbox_subscription) return false
            if (typename != other.typename) return false
            if (inboxSubscriptionFragment != other.inboxSubscriptionFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + inboxSubscriptionFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Inbox_subscription(__typename=$typename, inboxSubscriptionFragment=$inboxSubscriptionFragment)"
        }

    }

    companion object {
        /**
         * A getter over a literal whose dollar signs are all escaped, so nothing is interpolated
         * and every call returns the same text. It declares the four variables as non-null and
         * appends every fragment the operation spreads, including nested ones such as
         * PhotoFragment and the Page and User account fragments.
         */
        val DOCUMENT: String
            get() = "query InboxSubscriptionWatcher(\$subscriptionId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { inbox_subscription(id: \$subscriptionId) { __typename ...InboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"

        /**
         * Built once with the companion: a root field named data of FieldKeys.queryType whose
         * selections come from InboxSubscriptionQuery4.INSTANCE.
         */
        private val RESPONSE_FIELDS =
                ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(InboxSubscriptionQuery4.INSTANCE.selections).build()

        /**
         * A single adapter instance created with the companion and returned by adapter() for every
         * query.
         */
        private val ADAPTER = InboxSubscriptionDataAdapter.obj()
    }
}
