/*
 * Describes the GraphQL mutation InboxSubscriptionSeen, which sends a subscription id and a
 * message id to the inbox_subscription_seen field and reads the updated subscription back through
 * InboxSubscriptionFragment. The constructor values are the operation variables.
 * SubscriptionMessageAdapter writes them out, and the three PhotoSize values set the image sizes
 * requested inside the fragments. The companion object builds the response adapter, the root field
 * tree and the document text once per class, so every instance shares them. A decoded response
 * arrives as Data, whose single field wraps the typename and the fragment value.
 */
package app.graphql3

import app.feed12.InboxSubscriptionFragment
import app.graphql.adapter.InboxSubscriptionSeenAdapter
import app.graphql.adapter.SubscriptionMessageAdapter
import app.graphql2.InboxSubscriptionSeenSubscription
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class InboxSubscriptionSeenMutation(
    val subscriptionId: String,
    val messageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
) : r0_2<InboxSubscriptionSeenMutation.Data> {
    // Adapter for the response data
    override fun a(): a_2<Data> = Companion.options

    // Hash of the operation document
    override fun b(): String =
        "05b4b0569c159212d80eef777d984929c1293e443d680492526f23db48e61712"

    // Operation document
    override fun c(): String = Companion.queryText()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean,
    ) = SubscriptionMessageAdapter.write(writer, this, customScalarAdapters, withDefaults)

    // Root field with its selections
    override fun e(): r_2 = Companion.responseFields

    /**
     * Two operations are equal when all five variables match, so requests for the same
     * subscription, message and sizes compare equal. Ids are compared with equals, but the three
     * sizes are compared by reference with !==. hashCode mixes the same five fields in the same
     * order, so equal instances hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxSubscriptionSeenMutation) return false
        if (subscriptionId != other.subscriptionId) return false
        if (messageId != other.messageId) return false
        if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
        if (sizeCommentPhotoM !== other.sizeCommentPhotoM) return false
        return true
    }

    /**
     * Folds each field in with the multiply-by-31 step. For field hashes h0 to h4 the result is
     * (((h0·31+h1)·31+h2)·31+h3)·31+h4 in Int arithmetic, so a large sum wraps around instead of
     * failing.
     */
    override fun hashCode(): Int {
        var result = subscriptionId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeCommentPhotoM.hashCode()
        return result
    }

    override fun name(): String = "InboxSubscriptionSeen"

    override fun toString(): String =
        "InboxSubscriptionSeenMutation(subscriptionId="+subscriptionId+", messageId="+messageId+", sizeProfilePhotoS="+sizeProfilePhotoS+", sizeProfilePhotoM="+sizeProfilePhotoM+", sizeCommentPhotoM="+sizeCommentPhotoM+")"

    companion object {
        private val options = b_2.d(InboxSubscriptionSeenAdapter)

        /**
         * The root field is named data and is typed by the mutation root type. Its child
         * selections come from InboxSubscriptionSeenSubscription.INSTANCE rather than being built
         * here.
         */
        private val responseFields = r_2.a_2(
                "data",
                Columns.accessors.mutationType
        ).e(InboxSubscriptionSeenSubscription.INSTANCE.selections).c()

        /**
         * ${'$'} is a Kotlin template that emits a literal dollar sign, so the text carries
         * $subscriptionId and the other variables unexpanded. The size variables are used only
         * inside fragments: sizeS and sizeM for page and user profile photos, and
         * sizeCommentPhotoM for the message photo. b() returns a hash described as that of this
         * document, so any edit here needs a new hash too.
         */
        public fun queryText(): String = "mutation InboxSubscriptionSeen(${'$'}subscriptionId: ID!, ${'$'}messageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!) { inbox_subscription_seen(id: ${'$'}subscriptionId, message: ${'$'}messageId) { __typename ...InboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }  fragment InboxMessageFragment on InboxMessage { id content created_time photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } } inbox_subscription { origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } } }  fragment InboxSubscriptionFragment on InboxSubscription { id created_time status unread_count auth { can_message_send } last_message { __typename ...InboxMessageFragment } last_seen_message { __typename ...InboxMessageFragment } target { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } origin { __typename ... on Page { __typename ...PageInboxSubscriptionFragment } ... on User { __typename ...UserInboxSubscriptionFragment } } }"
    }

    /**
     * The root value is non-null, so a decoded Data always carries a subscription.
     */
    class Data(
        val inbox_subscription_seen: InboxSubscriptionSeen
    ) : r0_2.a_2 {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (inbox_subscription_seen != other.inbox_subscription_seen) return false
            return true
        }

        override fun hashCode(): Int {
            var result = inbox_subscription_seen.hashCode()
            return result
        }

        override fun toString(): String =
            "Data(inbox_subscription_seen="+inbox_subscription_seen+")"
    }

    class InboxSubscriptionSeen(
        val __typename: String,
        val inboxSubscriptionFragment: InboxSubscriptionFragment
    ) {
          /**
           * Both the typename and the fragment value must match, so the same fragment reported
           * under a different __typename makes the two values unequal.
           */
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InboxSubscriptionSeen) return false
            if (__typename != other.__typename) return false
            if (inboxSubscriptionFragment != other.inboxSubscriptionFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + inboxSubscriptionFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Inbox_subscription_seen(__typename="+__typename+", inboxSubscriptionFragment="+inboxSubscriptionFragment+")"
    }


}
