/*
 * Describes one GraphQL query for a series header: its id, bookmark action, profile with an
 * optional cover image at a caller-chosen size, owning page, article count and per-type article
 * counts. An instance holds the two query variables. serializeVariables passes the variables to
 * SeriesVariablesAdapter2, and document() supplies the query text. resolver() wraps
 * SeriesDataAdapter2, which turns a response into the nested Data, Series, Profile, Cover, SizeM,
 * Page, Articles and Article_types values. Every nested class is read-only and compares by
 * content, so two responses with the same fields are equal and hash alike.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PageOnAccountShortFragment
import app.feed12.PhotoFragment
import app.graphql.adapter.SeriesDataAdapter2
import app.graphql.adapter.SeriesVariablesAdapter2
import app.graphql2.SeriesQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkAction
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Both constructor values are the query variables, and equals and hashCode use exactly these two.
 * Two instances with the same series id and cover size are therefore interchangeable as keys in
 * hashed collections.
 */
public class SeriesHeaderWatcherQuery(
        public val seriesId: String,
        public val sizeSeriesCoverM: PhotoSize,
) : TerminalOutcome {
    /**
     * Returns a fixed string that does not depend on seriesId or sizeSeriesCoverM, so every
     * instance reports the same identifier.
     */
    override fun operationId(): String = "8dd3e8a6bac61d48add28e8370a2c30fa4a5098485a7413cd76d553b43827195"

    override fun document(): String = DOCUMENT

    override fun resolver(): Resolver<*> = RESOLVER

    override fun name(): String = "SeriesHeaderWatcher"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes withDefaultValues through unchanged and gives the adapter this instance as the
        // source of the variable values.
        SeriesVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The root field's selections come from SeriesQuery2.INSTANCE, not from DOCUMENT, so changing
     * the query text alone leaves them as they are.
     */
    public override fun rootField(): ResponseField = RESPONSE_FIELD

    public override fun toString(): kotlin.String =
            """SeriesHeaderWatcherQuery(seriesId=$seriesId, sizeSeriesCoverM=$sizeSeriesCoverM)"""

    /**
     * Returns early on identity, then rejects other types, then compares both variables in
     * declaration order.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesHeaderWatcherQuery) return false
        if (seriesId != other.seriesId) return false
        if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
        return true
    }

    /**
     * Combines the two variable hashes with multiplier 31. For example, hashes 2 and 5 give 2 * 31
     * + 5 = 67. It uses the same fields as equals, so equal queries always hash the same.
     */
    public override fun hashCode(): Int {
	var __result = seriesId.hashCode()
	__result = __result * 31 + sizeSeriesCoverM.hashCode()
	return __result
    }

    /**
     * Top-level response value. series is nullable, so a response without a series still parses,
     * and then hashCode returns 0.
     */
    public class Data(
            public val series: Series?,
    ) : TerminalOutcome.TerminalOutcomeKey {
        public override fun toString(): kotlin.String = """Data(series=$series)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (series != other.series) return false
            return true
        }

        public override fun hashCode(): Int {
                return series?.hashCode() ?: 0
        }
    }

    /**
     * Only bookmark may be null here. The other five fields must be present for a Series to be
     * built.
     */
    public class Series(
            public val id: String,
            public val bookmark: Bookmark?,
            public val profile: Profile,
            public val page: Page,
            public val articles: Articles,
            public val article_types: Article_types,
    ) {
        public override fun toString(): kotlin.String =
                """Series(id=$id, bookmark=$bookmark, profile=$profile, page=$page, articles=$articles, article_types=$article_types)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Series) return false
            if (id != other.id) return false
            if (bookmark != other.bookmark) return false
            if (profile != other.profile) return false
            if (page != other.page) return false
            if (articles != other.articles) return false
            if (article_types != other.article_types) return false
            return true
        }

        /**
         * Hashes the fields in constructor order, with a null bookmark contributing 0. Reordering
         * these steps changes the hash values but keeps them consistent with equals.
         */
        public override fun hashCode(): Int {
	    var __result = id.hashCode()
	    __result = __result * 31 + (bookmark?.hashCode() ?: 0)
	    __result = __result * 31 + profile.hashCode()
	    __result = __result * 31 + page.hashCode()
	    __result = __result * 31 + articles.hashCode()
	    __result = __result * 31 + article_types.hashCode()
            return __result
        }
    }

    /**
     * Carries only the viewer's bookmark action as a BookmarkAction value.
     */
    public class Bookmark(
            public val action: BookmarkAction,
    ) {
        public override fun toString(): kotlin.String = """Bookmark(action=$action)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bookmark) return false
            if (action != other.action) return false
            return true
        }

        public override fun hashCode(): Int = action.hashCode()
    }

    /**
     * title is required, while introduction and cover may be null. A null in either field adds 0
     * to the hash.
     */
    public class Profile(
            public val title: String,
            public val introduction: String?,
            public val cover: Cover?,
    ) {
        public override fun toString(): kotlin.String =
                """Profile(title=$title, introduction=$introduction, cover=$cover)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile) return false
            if (title != other.title) return false
            if (introduction != other.introduction) return false
            if (cover != other.cover) return false
            return true
        }

        public override fun hashCode(): Int {
	    var __result = title.hashCode()
	    __result = __result * 31 + (introduction?.hashCode() ?: 0)
	    __result = __result * 31 + (cover?.hashCode() ?: 0)
            return __result
        }
    }

    /**
     * sizeM is filled from the aliased size(size: $sizeSeriesCoverM) field, so its image follows
     * the sizeSeriesCoverM variable of the query that fetched it.
     */
    public class Cover(
            public val id: String,
            public val pixelate: String,
            public val sizeM: SizeM,
    ) {
        public override fun toString(): kotlin.String =
                """Cover(id=$id, pixelate=$pixelate, sizeM=$sizeM)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cover) return false
            if (id != other.id) return false
            if (pixelate != other.pixelate) return false
            if (sizeM != other.sizeM) return false
            return true
        }

        public override fun hashCode(): Int {
	    var __result = id.hashCode()
	    __result = __result * 31 + pixelate.hashCode()
	    __result = __result * 31 + sizeM.hashCode()
            return __result
        }
    }

    /**
     * Pairs the concrete GraphQL type name with the PhotoFragment fields src, width and height.
     * Both take part in equality.
     */
    public class SizeM(
            public val __typename: String,
            public val photoFragment: PhotoFragment,
    ) {
        public override fun toString(): kotlin.String =
                """SizeM(__typename=$__typename, photoFragment=$photoFragment)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeM) return false
            if (__typename != other.__typename) return false
            if (photoFragment != other.photoFragment) return false
            return true
        }

        public override fun hashCode(): Int {
	    var __result = __typename.hashCode()
	    __result = __result * 31 + photoFragment.hashCode()
            return __result
        }
    }

    /**
     * Pairs the concrete GraphQL type name with the PageOnAccountShortFragment fields, which are
     * id, name, verified_time and the official account type.
     */
    public class Page(
            public val __typename: String,
            public val pageOnAccountShortFragment: PageOnAccountShortFragment,
    ) {
        public override fun toString(): kotlin.String =
                """Page(__typename=$__typename, pageOnAccountShortFragment=$pageOnAccountShortFragment)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            if (__typename != other.__typename) return false
            if (pageOnAccountShortFragment != other.pageOnAccountShortFragment) return false
            return true
        }

        public override fun hashCode(): Int {
	    var __result = __typename.hashCode()
	    __result = __result * 31 + pageOnAccountShortFragment.hashCode()
            return __result
        }
    }

    /**
     * Holds the series' total article count as a plain Int.
     */
    public class Articles(
            public val count: Int,
    ) {
        public override fun toString(): kotlin.String = """Articles(count=$count)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Articles) return false
            if (count != other.count) return false
            return true
        }

        public override fun hashCode(): Int = count.hashCode()
    }

    /**
     * Holds separate counts for read, video and audio articles. Nothing here checks them against
     * Articles.count.
     */
    public class Article_types(
            public val read: Int,
            public val video: Int,
            public val audio: Int,
    ) {
        public override fun toString(): kotlin.String =
                """Article_types(read=$read, video=$video, audio=$audio)"""

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Article_types) return false
            if (read != other.read) return false
            if (video != other.video) return false
            if (audio != other.audio) return false
            return true
        }

        public override fun hashCode(): Int {
	    var __result = read.hashCode()
	    __result = __result * 31 + video.hashCode()
	    __result = __result * 31 + audio.hashCode()
            return __result
        }
    }

    public companion object {
        /**
         * Built once when the companion initializes and returned by rootField for every instance.
         * Its name is "data" and its type key is FieldKeys.queryType.
         */
        private val RESPONSE_FIELD = ResponseField.Builder("data", FieldKeys.queryType)
          	    .selections(SeriesQuery2.INSTANCE.selections)
                    .build()

        /**
         * A getter that returns the same literal on each call. The \$ escapes keep $seriesId and
         * $sizeSeriesCoverM as GraphQL variables instead of Kotlin templates. Both fragments are
         * appended after the query so that the text is complete on its own.
         */
        public val DOCUMENT: String
            get() = "query SeriesHeaderWatcher(\$seriesId: ID!, \$sizeSeriesCoverM: PhotoSize!) { series(id: \$seriesId) { id bookmark { action } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } page { __typename ...PageOnAccountShortFragment } articles { count } article_types { read video audio } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }"

        /**
         * Built once and shared by all instances. It parses the response object through
         * SeriesDataAdapter2.
         */
        private val RESOLVER = Adapters.obj(SeriesDataAdapter2)
    }
}
