/*
 * Describes one GraphQL mutation that deletes the current page and asks back for that page's
 * fields, with four sizes for the profile photo and the cover. It takes no id, so the four sizes
 * are its only variables and its only state, and they alone decide equality and hashing. The
 * companion builds the resolver, the response field and the mutation text once. The single-letter
 * overrides return these, except d, which passes the object to ProfileSizesWriter to write the
 * variables. The result arrives as Data holding an optional CurrentPageDeleteFragment, which pairs
 * the type name with a PageFragment.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.PageFragment
import app.graphql.adapter.CurrentPageDeleteAdapter
import app.graphql.adapter.ProfileSizesWriter
import app.graphql2.CurrentPageDeleteQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentPageDeleteMutation(
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentPageDeleteMutation.Data> {
    companion object {
        /**
         * The resolver for this [CurrentPageDeleteMutation] ContextState.
         */
        private val resolver: n4.a_2<Data> = n4.b_2.d(CurrentPageDeleteAdapter, false)

        /**
         * The ResponseField for the outcome of this ContextState.
         */
        private val responseField: n4.r_2 =
            n4.r_2.a_2("data", MutationType.type).e(CurrentPageDeleteQuery.INSTANCE.rootSelections).c()

        /**
         * The fullscreen photo and cover use a fixed size literal written into the text rather
         * than a variable, so only the S and M sizes change with the constructor values. Each of
         * the four variables is declared non-null and must be sent.
         */
        fun query(): String = "mutation CurrentPageDelete(\$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_delete { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

    }

    /**
     * Both properties take part in equals and hashCode, so equal PageFragment data with a
     * different __typename still count as a different value.
     */
    class CurrentPageDeleteFragment(
        val __typename: String,
        val pageFragment: PageFragment
    )
    {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentPageDeleteMutation.CurrentPageDeleteFragment) return false
            if (__typename != other.__typename) return false
            if (pageFragment != other.pageFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pageFragment.hashCode()
            return result
        }

        override fun toString(): String = "Currentpage_delete(__typename=$__typename, pageFragment=$pageFragment)"
    }
    
    /**
     * currentPageDelete may be null; hashCode then returns 0, and any two such Data objects are
     * equal.
     */
    class Data(
        val currentPageDelete: CurrentPageDeleteMutation.CurrentPageDeleteFragment?
    ) : n4.r0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentPageDeleteMutation.Data) return false
            if (currentPageDelete != other.currentPageDelete) return false
            return true
        }

        override fun hashCode(): Int = currentPageDelete?.hashCode() ?: 0

        override fun toString(): String = "Data(currentpage_delete=$currentPageDelete)"
    }
    
    /**
     * Returns the [Resolver] for this [ContextState].
     */
    override fun a(): n4.a_2<Data> = resolver

    /**
     * Returns a fixed constant string that is the same for every instance, whatever sizes it
     * holds.
     */
    override fun b(): String = "099409faf802e6bf9f6b76b8626dcabf97ce52cc6d8d2380550424483ba9c635"

    override fun c(): String = Companion.query()

    /**
     * Passes the whole mutation object, so ProfileSizesWriter reads the four sizes itself; the
     * scalar adapters and withDefaultValues are passed on unchanged.
     */
    override fun d(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        ProfileSizesWriter.writeProfileSizes(jsonWriter, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Returns the [ResponseField] for the outcome of this [ContextState].
     */
    override fun e(): n4.r_2 = responseField

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentPageDeleteMutation) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false
        return true
    }

    /**
     * Folds the sizes in constructor order, the same order equals checks. If they hashed to 1, 2,
     * 3 and 4, the result would be ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810, and a different order
     * gives a different value.
     */
    override fun hashCode(): Int {
        var result = sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        return result
    }

    /**
     * Returns the name of this ContextState.
     */
    override fun name(): String = "CurrentPageDelete"

    override fun toString(): String = "CurrentPageDeleteMutation(sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
}
