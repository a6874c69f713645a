package app.graphql3

import app.feed12.PageOnAccount
import app.graphql.adapter.CurrentUserAgencyAdminsAdapter
import app.graphql.adapter.PageVariablesWriter2
import app.graphql2.AgencyAdminsQuery
import app.schema.FieldKeys
import app.schema.PageAdminPermission
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * Pages the current user administers for a business, fetched in batches. limit caps each batch and
 * beforeId sets where it starts. The two PhotoSize values fill the sizeS and sizeM aliases on the
 * profile photo.
 */
class CurrentUserAgencyAdminPagesQuery(
    val businessId: String,
    val pageAdminPermission: PageAdminPermission,
    val beforeId: y0_2<String?>,
    val limit: Int,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : a1_2 {
    // Adapter that parses the response data
    override fun a(): a_2 = QueryDocument.adapter

    // Hash that identifies the operation
    override fun b(): String = "bfac3ccc92d609d033067f1ab0eae8ee70564d25e86b8edb6bb2715a8a312e17"

    // GraphQL document of the operation
    override fun c(): String = QueryDocument.queryString()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean
    ) {
        // The names written must match the six variables declared in queryString. Five of them are
        // non-null there, so leaving one out fails the request.
        PageVariablesWriter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): r_2 = QueryDocument.responseFields

    /**
     * Every variable is compared, so two queries are equal only when they would send the same
     * variables. Keep this in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentUserAgencyAdminPagesQuery) return false
        if (businessId != other.businessId) return false
        if (pageAdminPermission != other.pageAdminPermission) return false
        if (beforeId != other.beforeId) return false
        if (limit != other.limit) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    /**
     * Each field folds in as 31 * result + next, so changing the order changes the value. limit is
     * added as is, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + pageAdminPermission.hashCode()
        result = 31 * result + beforeId.hashCode()
        result = 31 * result + limit
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    /**
     * Must match the operation name CurrentUserAgencyAdminPages in queryString.
     */
    override fun name(): String = "CurrentUserAgencyAdminPages"

    override fun toString(): String = "CurrentUserAgencyAdminPagesQuery(businessId=$businessId, pageAdminPermission=$pageAdminPermission, beforeId=$beforeId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

    class Data(
        val currentUserAgencyAdmins: CurrentUserAgencyAdmins
    ) : a1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (currentUserAgencyAdmins != other.currentUserAgencyAdmins) return false
            return true
        }

        override fun hashCode(): Int = currentUserAgencyAdmins.hashCode()

        override fun toString(): String = "Data(currentuser_agency_admins=$currentUserAgencyAdmins)"
    }

    class CurrentUserAgencyAdmins(
        val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentUserAgencyAdmins) return false
            if (range != other.range) return false
            return true
        }

        override fun hashCode(): Int = range.hashCode()

        override fun toString(): String = "Currentuser_agency_admins(range=$range)"
    }

    /**
     * before is the field of the same name selected from range and may be null. A null before
     * hashes as 0.
     */
    class Range(
        val before: String?,
        val data: List<PageWrapper>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false
            if (before != other.before) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            var result = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String = "Range(before=$before, data=$data)"
    }

    class PageWrapper(
        val page: Page
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageWrapper) return false
            if (page != other.page) return false
            return true
        }

        override fun hashCode(): Int = page.hashCode()

        override fun toString(): String = "Data1(page=$page)"
    }

    /**
     * typename carries __typename. The page's own fields arrive through the PageOnAccount
     * fragment.
     */
    class Page(
        val typename: String,
        val pageOnAccountFragment: PageOnAccount
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            if (typename != other.typename) return false
            if (pageOnAccountFragment != other.pageOnAccountFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + pageOnAccountFragment.hashCode()
            return result
        }

        override fun toString(): String = "Page(__typename=$typename, pageOnAccountFragment=$pageOnAccountFragment)"
    }

    companion object QueryDocument {
        private val adapter: a_2 = b_2.d(CurrentUserAgencyAdminsAdapter, false)

        /**
         * The root selection sits on the query type. Its fields come from
         * AgencyAdminsQuery.INSTANCE.selections, which has to agree with the document text.
         */
        private val responseFields: r_2 = r_2.a_2("data", FieldKeys.queryType).e(
            AgencyAdminsQuery.INSTANCE.selections
        ).c()

        /**
         * ${'$'} puts a literal dollar sign into the raw string, and trimMargin strips everything
         * up to the leading bar. b returns a fixed hash, so it does not change when this text is
         * edited.
         */
        fun queryString(): String =
    """
    |query CurrentUserAgencyAdminPages(${'$'}businessId: ID!, ${'$'}pageAdminPermission: PageAdminPermission!, ${'$'}beforeId: ID, ${'$'}limit: Int!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { currentuser_agency_admins(business: ${'$'}businessId, permission: ${'$'}pageAdminPermission) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { page { __typename ...PageOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }
    """.trimMargin("|")

    }
}
