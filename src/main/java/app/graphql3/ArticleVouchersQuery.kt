/*
 * Builds a GraphQL query that loads one article by id together with a single page of its vouchers,
 * and carries the five values that query needs as variables. The caller reaches the request
 * through adapter, getCode, getMessage, serializeVariables and responseFields. Each of these
 * returns a companion-object constant or hands this instance to a shared writer, so all instances
 * share the same parser and selection tree and differ only in their variables. A parsed response
 * is read as nested data classes: Data holds Article, Article holds Vouchers2, Vouchers2 holds
 * Range, and Range holds a list of VoucherItem.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherContentFragment
import app.graphql.adapter.ArticleDataAdapter3
import app.graphql.adapter.CommentListWriter
import app.graphql2.VoucherSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Constructor arguments are copied into read-only properties. equals and hashCode are built over
 * all five of them, so two instances made with the same arguments count as the same entry in
 * hash-based collections.
 */
class ArticleVouchersQuery(
    articleId: String,
    before: Optional2<String>,
    limit: Int,
    sizePhotoM: PhotoSize,
    sizeProfilePhotoS: PhotoSize
) : TerminalOutcome {

    val articleId: String = articleId

    /**
     * The document declares $before as ID with no "!", so this is the one variable the caller may
     * leave out; Optional2 carries whether it was given.
     */
    val before: Optional2<String> = before

    /**
     * Feeds range(limit:) and is declared Int! in the document, so a value is always sent; no
     * bound or sign is checked here.
     */
    val limit: Int = limit

    /**
     * Only used for the voucher cover photos, aliased sizeCoverM in VoucherPropertiesFragment.
     */
    val sizePhotoM: PhotoSize = sizePhotoM

    /**
     * Only used for the merchant logo, aliased sizeS in VoucherPropertiesFragment.
     */
    val sizeProfilePhotoS: PhotoSize = sizeProfilePhotoS

    override fun adapter(): Resolver<*> {
        return ADAPTER
    }

    override fun getCode(): String {
        return OPERATION_ID
    }

    override fun getMessage(): String {
        // Returns the full query text with all fragment definitions appended, not just the
        // operation line.
        return Companion.document()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // CommentListWriter receives this instance and reads its properties to write the
        // variables; withDefaultValues is passed through unchanged.
        CommentListWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun responseFields(): ResponseField {
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        return "ArticleVouchersQuery(articleId=" + articleId + ", before=" + before + ", limit=" + limit + ", sizePhotoM=" + sizePhotoM + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ")"
    }

    override fun hashCode(): Int {
        // Mixes the fields in declaration order with the multiply-by-31 step. For example,
        // articleId "a" (String hash 97) gives 97, and the next step gives 31*97 = 3007 plus
        // before's hash.
        var result = articleId.hashCode()
        result = 31 * result + (before.hashCode())
        result = 31 * result + (limit.hashCode())
        result = 31 * result + (sizePhotoM.hashCode())
        result = 31 * result + (sizeProfilePhotoS.hashCode())
        return result
    }

    /**
     * Checks the same five fields as hashCode and stops at the first difference. sizeProfilePhotoS
     * is compared by reference (===), while the others use equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArticleVouchersQuery) {
            return false
        }
        if (articleId != other.articleId) {
            return false
        }
        if (before != other.before) {
            return false
        }
        if (limit != other.limit) {
            return false
        }
        if (sizePhotoM != other.sizePhotoM) {
            return false
        }
        return sizeProfilePhotoS === other.sizeProfilePhotoS
    }

    override fun name(): String {
        return "ArticleVouchers"
    }

    /**
     * Mirrors article { id vouchers }. vouchers is nullable, and a null value adds 0 to the hash.
     */
    data class Article(
        val id: String,
        val vouchers: Vouchers2?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Article) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (vouchers != other.vouchers) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Example: id "a" with vouchers null gives 31*97 + 0 = 3007.
            result = 31 * result + ((vouchers?.hashCode() ?: 0))
            return result
        }
    }

    /**
     * One element of range.data: the concrete __typename reported by the server, plus the fields
     * selected by VoucherContentFragment.
     */
    data class VoucherItem(
        val __typename: String,
        val voucherContentFragment: VoucherContentFragment
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is VoucherItem) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (voucherContentFragment != other.voucherContentFragment) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (voucherContentFragment.hashCode())
            return result
        }

        override fun toString(): String {
            return "Data1(__typename=" + __typename + ", voucherContentFragment=" + voucherContentFragment + ")"
        }
    }

    /**
     * Root of the parsed response. article is null when article(id:) yields null, and then
     * hashCode returns 0.
     */
    data class Data(
        val article: Article?
    ) : TerminalOutcome.TerminalOutcomeKey {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (article != other.article) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = article?.hashCode() ?: 0
            return result
        }
    }

    /**
     * before is the cursor the server returns with this page, and data is the page itself in
     * server order.
     */
    data class Range(
        val before: String?,
        val data: List<VoucherItem>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Range) {
                return false
            }
            if (before != other.before) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Example: Range(null, emptyList()) starts at 0, then adds the empty list's hash of 1,
            // giving 31*0 + 1 = 1.
            var result = (before?.hashCode() ?: 0)
            result = 31 * result + (data.hashCode())
            return result
        }
    }

    /**
     * Wraps the single range selection made under vouchers. The range is non-null, so it is
     * required whenever vouchers is present.
     */
    data class Vouchers2(
        val range: Range
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Vouchers2) {
                return false
            }
            if (range != other.range) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = range.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vouchers(range=" + range + ")"
        }
    }

    companion object {
        const val OPERATION_ID: String = "ff05d571d119d01acdbb1378908bdfefbe54b848a9c209d2abf2f591e8b9bc96"

        /**
         * Created once and returned by adapter() for every instance.
         */
        val ADAPTER: Resolver<*> = Adapters.adapter(ArticleDataAdapter3, false)

        /**
         * Root field named "data", typed by FieldKeys.queryType. Its child selections come from
         * VoucherSelections.
         */
        val RESPONSE_FIELDS: ResponseField = ResponseField.Builder("data", FieldKeys.queryType)
            .selections(VoucherSelections.INSTANCE.querySelections)
            .build()

        fun document(): String {
            // VoucherContentFragment spreads VoucherPropertiesFragment, which uses PhotoFragment
            // twice: once for cover photos sized by $sizePhotoM and once for the merchant logo
            // sized by $sizeProfilePhotoS. valid_from and valid_to are aliases of p_valid_from and
            // p_valid_to.
            return "query ArticleVouchers(\$articleId: ID!, \$before: ID, \$limit: Int!, \$sizePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { article(id: \$articleId) { id vouchers { range(limit: \$limit, before: \$before) { before data { __typename ...VoucherContentFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }"
        }
    }

}
