/*
 * Describes one GraphQL mutation that saves a bookmark and reads back the affected series through
 * NorteViaFragment. The companion object holds the query text, the root response field and the
 * response adapter once, and the overrides hand them out. Writing the variables is delegated to
 * BookmarkSizeInputAdapter.
 */
package app.graphql3

import app.feed12.NorteViaFragment
import app.graphql.adapter.BookmarkSeriesSaveAdapter
import app.graphql.adapter.BookmarkSizeInputAdapter
import app.schema.BookmarkInput
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * sizeSeriesCoverM is read only by the cover selection in NorteViaFragment. Both variables
 * are declared non-null in document, so neither may be left out when writing.
 */
data class BookmarkSeriesSaveMutation(
        val bookmark: BookmarkInput,
        val sizeSeriesCoverM: PhotoSize) : n4.r0_2<BookmarkSeriesSaveMutation.Data> {

    /**
     * The response nests data, then bookmark_series_save, then series, which is the same nesting
     * the document selects.
     */
    data class Data(val bookmark_series_save: Bookmark_series_save) : n4.r0_2.a_2

    data class Bookmark_series_save(val series: Series)

    /**
     * __typename is kept beside the fragment data because the document asks for it next to
     * ...NorteViaFragment on the series.
     */
    data class Series(val __typename: String, val norteViaFragment: NorteViaFragment)

    override fun name(): String = "BookmarkSeriesSave"

    /**
     * Returns the same text on every call, because document is built only from string literals.
     */
    override fun c(): String = document

    /**
     * Returns a fixed 64-character hex string that does not depend on this instance's variables.
     */
    override fun b(): String = "808ed61528709ce5f0a92278ec99e44c92554db7514ee488a86a120b7ac0e06d"

    companion object {
        // Root field "data" of the mutation type with its selections
        private val RESPONSE_FIELDS = n4.r_2.a_2("data", MutationType.type)
                .e(app.graphql2.BookmarkSeriesSaveMutation.instance.selections)
                .c()

        /**
         * The response is parsed through BookmarkSeriesSaveAdapter, which is passed to n4.b_2.d
         * together with the flag false.
         */
        private val TYPE = n4.b_2.d(BookmarkSeriesSaveAdapter, false)

        // GraphQL document of the mutation together with all fragments it uses
        val document: String
            get() = "" +
                    "mutation BookmarkSeriesSave(\$bookmark: BookmarkInput!, \$sizeSeriesCoverM: PhotoSize!) { bookmark_series_save(bookmark: \$bookmark) { series { __typename ...NorteViaFragment } } }  " +
                    "fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  " +
                    "fragment PhotoFragment on Photo { src width height }  " +
                    "fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  " +
                    "fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }"
    }

    override fun a(): n4.a_2<Data> = TYPE

    override fun e(): n4.r_2 = RESPONSE_FIELDS

    /**
     * This whole instance is passed to the adapter, and withDefaults is forwarded unchanged, so
     * the adapter alone decides how bookmark and sizeSeriesCoverM are written.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        BookmarkSizeInputAdapter.writeValue(writer, this, customScalarAdapters, withDefaults)
    }
}
