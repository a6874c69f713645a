/*
 * Describes one GraphQL query that reads a single article comment by id, together with the six
 * variables it sends. The instance returns the companion's document, writes its variables through
 * CommentVariablesAdapter, and hands out a shared response field tree and result adapter. Data
 * holds an optional CommentArticle, which pairs a __typename with a CommentArticleFragment. The
 * companion builds its values once, so every instance shares them and differs only in its
 * variables.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.CommentArticleFragment
import app.graphql.adapter.CommentArticleAdapter
import app.graphql.adapter.CommentVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * commentId is the only required ID. asUser and asPage feed both the auth and reaction arguments.
 * The two profile sizes size the creator's photo for either a Page or a User, and
 * sizeCommentPhotoM sizes the comment's own photo.
 */
class CommentArticleWatcherQuery (
    val commentId: String,
    val asUser: Optional2<*>,
    val asPage: Optional2<*>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize
) : TerminalOutcome {
    /**
     * Returns a constant shared by every instance, whatever the variables hold.
     */
    override fun code(): String = "523fe886a8d5b8065e7f877aa043df6806055308e9dd54f86310d5fe5c137ef7"

    override fun message(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Delegates all variable writing, passing this instance and withDefaults through
        // unchanged.
        CommentVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun responseFields(): ResponseField = Companion.responseFields

    /**
     * adapter() and responseFields() both return companion objects, so every instance shares them.
     */
    override fun adapter(): Resolver<*> = Companion.dataAdapter
    /**
     * commentArticle is nullable, so a Data whose comment is absent is still a valid result.
     */
    class Data (val commentArticle: CommentArticle?) : TerminalOutcome.TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (commentArticle != other.commentArticle) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable receiver returns 0 for null, so Data(null) hashes to
            // 0 instead of throwing.
            return commentArticle.hashCode()
        }

        override fun toString(): String {
            return "Data(" +
                    "comment_article=$commentArticle" +
                    ")"
        }

    }
    /**
     * Holds the response __typename next to the fields that the document spreads from
     * CommentArticleFragment.
     */
    class CommentArticle (
        val typename: String,
        val commentArticleFragment: CommentArticleFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentArticle) return false

            if (typename != other.typename) return false
            if (commentArticleFragment != other.commentArticleFragment) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes as typename * 31 + fragment, so the same two values in
            // swapped positions hash differently.
            return (typename?.hashCode() ?: 0) * 31 +
                    commentArticleFragment.hashCode()
        }

        override fun toString(): String {
            // Labels output with the GraphQL field name comment_article.
            return "Comment_article(" +
                    "__typename="+typename+", " +
                    "commentArticleFragment=$commentArticleFragment" +
                    ")"
        }

    }
    /**
     * All six variables must match for two queries to be equal; the first difference returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentArticleWatcherQuery) return false

        if (commentId != other.commentId) return false
        if (asUser != other.asUser) return false
        if (asPage != other.asPage) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false

        return true
    }

    /**
     * Folds the six field hashes left to right, multiplying the running value by 31 before each
     * addition. Nullable optionals contribute 0 when null.
     */
    override fun hashCode(): Int {
        return ((((commentId.hashCode() * 31 +
                (asUser?.hashCode() ?: 0)) * 31 +
                (asPage?.hashCode() ?: 0)) * 31 +
                sizeProfilePhotoS.hashCode()) * 31 +
                sizeProfilePhotoM.hashCode()) * 31 +
                sizeCommentPhotoM.hashCode()
    }

    /**
     * Matches the operation name in document.
     */
    override fun name(): String {
        return "CommentArticleWatcher"
    }

    override fun toString(): String {
        return "CommentArticleWatcherQuery(" +
                "commentId=$commentId, " +
                "asUser=$asUser, " +
                "asPage=$asPage, " +
                "sizeProfilePhotoS=$sizeProfilePhotoS, " +
                "sizeProfilePhotoM=$sizeProfilePhotoM, " +
                "sizeCommentPhotoM=$sizeCommentPhotoM" +
                ")"
    }


    companion object {
        /**
         * The comment photo is requested twice: once at the sizeCommentPhotoM variable and once at
         * a size written into the text instead of taken from a variable. The creator is resolved
         * through AccountFragment as either a Page or a User.
         */
        val document: String
            get() = "query CommentArticleWatcher(\$commentId: ID!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!) { comment_article(id: \$commentId) { __typename ...CommentArticleFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }"

        /**
         * Built once from CommentArticleAdapter and false through Adapters.d, and shared by all
         * instances.
         */
        private val dataAdapter: Resolver<*> = Adapters.d(CommentArticleAdapter, false)

        /**
         * Selections come from app.graphql2.CommentArticleQuery3.INSTANCE, a class with a
         * different name. Changing document does not update this tree.
         */
        private val responseFields: ResponseField =
                ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
                    .selections(app.graphql2.CommentArticleQuery3.INSTANCE.selections)
                    .build()

    }}
