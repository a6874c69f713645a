/*
 * Describes one GraphQL query that fetches a page by id, with the fields of PageOnAccountFragment
 * and two profile photo sizes chosen by the caller. The instance holds the three variables. d
 * passes the instance to ProfilePhotoVariablesAdapter2 to write them. a returns the companion's
 * parsing adapter built from PageFieldAdapter4, c returns the query text, and e returns a root
 * field built from PageSummaryQuery's selections. equals, hashCode and toString all use the same
 * three variables.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.graphql.adapter.PageFieldAdapter4
import app.graphql.adapter.ProfilePhotoVariablesAdapter2
import app.graphql2.PageSummaryQuery
import app.schema.PhotoSize
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

/**
 * pageId fills $pageId, and the two PhotoSize values fill the sizeS and sizeM aliases, so together
 * they choose which photo sizes the query asks for.
 */
class PageAccountWatcherQuery(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<PageAccountWatcherQuery.Data> {
    override fun name(): String = "PageAccountWatcher"

    override fun a(): n4.a_2<Data> = Document.adapter

    /**
     * Returns a fixed hex constant that does not depend on the variables, so every instance yields
     * the same value.
     */
    override fun b(): String =
        "3a5ca2af302c3d294c3072064a42efee1b1b9b313cd584a8b449385ca7ab5b0e"

    override fun c(): String = Document.document

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The whole instance is passed, so the adapter reads pageId and both sizes from it;
        // withDefaultValues is passed on unchanged.
        ProfilePhotoVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): n4.r_2 = Document.responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageAccountWatcherQuery) return false

        if (pageId != other.pageId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false

        return true
    }

    /**
     * Folds the fields with the multiplier 31 in the same order equals checks them, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    override fun toString(): String =
        "PageAccountWatcherQuery(pageId=$pageId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

    /**
     * page is nullable, so callers must handle a result in which no page came back.
     */
    data class Data(
        val page: Page?
    ) : n4.a1_2.a_2

    /**
     * The concrete type name is kept next to the fragment's fields, which are held whole in
     * pageOnAccountFragment.
     */
    data class Page(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    )

    companion object Document {
        /**
         * This is a getter, so the string is built on each access. The $ signs are escaped so the
         * GraphQL variable names stay literal. The size field is asked for twice under the sizeS
         * and sizeM aliases.
         */
        val document: String
            get() = "query PageAccountWatcher(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { page(id: \$pageId) { __typename ...PageOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

        /**
         * Built once when the companion loads, so a() returns this same object on every call.
         */
        private val adapter: n4.a_2<Data> = n4.b_2.d(PageFieldAdapter4, false)

        /**
         * Root field named data on the query type, taking its selections from
         * PageSummaryQuery.instance, and fixed at class load.
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(PageSummaryQuery.instance.pageSummarySelections)
            .c()
    }
}
