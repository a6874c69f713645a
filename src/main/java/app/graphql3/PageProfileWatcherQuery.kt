/*
 * Describes the GraphQL query PageProfileWatcher, which fetches one page by id and reads it
 * through PageOnAccountFragment, with the profile photo at the two sizes given. Unlike the
 * mutations beside it, the class implements a1_2, its Data implements a1_2.a_2, and its root field
 * is typed by the query root. The constructor values are the variables written by
 * PageSizeVariablesAdapter. The adapter, field tree and document text are built once in the
 * companion object. A missing page decodes as Data with a null page.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.graphql.adapter.PageAdapter2
import app.graphql.adapter.PageSizeVariablesAdapter
import app.graphql2.PageQuery5
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

class PageProfileWatcherQuery(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) :
        a1_2<PageProfileWatcherQuery.Data> {
    // Adapter for the response data
    override fun a(): a_2<Data> = Companion.options

    // Hash of the operation document
    override fun b(): String =
        "bc89bde55e7d492e58e3812af6cf4bc75e435e509204ad41f9cd657fd9a7e642"

    // Operation document
    override fun c(): String = Companion.queryText()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean,
    ) = PageSizeVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)

    // Root field with its selections
    override fun e(): r_2 = Companion.responseFields

    /**
     * pageId is compared with equals and both sizes by reference. hashCode folds the same three
     * fields: for hashes p, s and m it returns (p·31+s)·31+m, wrapping on Int overflow.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageProfileWatcherQuery) return false
        if (pageId != other.pageId) return false
        if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    override fun name(): String = "PageProfileWatcher"

    override fun toString(): String =
        "PageProfileWatcherQuery(pageId="+pageId+", sizeProfilePhotoS="+sizeProfilePhotoS+", sizeProfilePhotoM="+sizeProfilePhotoM+")"

    companion object {
        private val options: a_2<Data> = b_2.d(PageAdapter2)

        /**
         * Anchored on FieldKeys.queryType, matching the query keyword in queryText. The mutations
         * use Columns.accessors.mutationType.
         */
        private val responseFields = r_2.a_2(
                "data",
                FieldKeys.queryType
        ).e(PageQuery5.INSTANCE.selections).c()

        /**
         * The sizeS and sizeM aliases request the same size field on profile.photo with two
         * different arguments. GraphQL needs distinct response keys for that, and each alias is
         * bound to its own variable. The same aliases appear in the page fragment of the inbox
         * mutation.
         */
        public fun queryText(): String = "query PageProfileWatcher(${'$'}pageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { page(id: ${'$'}pageId) { __typename ...PageOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
    }

    class Data(
        val page: Page?
    ) : a1_2.a_2 {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (page != other.page) return false
            return true
        }

        /**
         * With no page, page.hashCode() uses Kotlin's nullable hashCode and yields 0.
         */
        override fun hashCode(): Int {
            var result = page.hashCode()
            return result
        }

        override fun toString(): String = "Data(page="+page+")"
    }

    class Page(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    ) {
          /**
           * Both the typename and the page fragment must match for two values to be equal, and
           * hashCode mixes the same pair.
           */
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            if (__typename != other.__typename) return false
            if (pageOnAccountFragment != other.pageOnAccountFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageOnAccountFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Page(__typename="+__typename+", pageOnAccountFragment="+pageOnAccountFragment+")"
    }


}
