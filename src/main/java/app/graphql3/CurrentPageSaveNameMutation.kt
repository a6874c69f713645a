/*
 * Describes the CurrentPageSaveName GraphQL mutation, which sends a name to currentpage_save_name
 * and reads the result back as a PageFragment. Its five constructor values become the operation's
 * variables, and d hands this whole object to NameSizesInputWriter to write them. The overrides b,
 * c, a and e return the hash, the document text, the companion adapter and the root field built
 * from CurrentPageSaveNameQuery's selections. equals, hashCode and toString all cover the same
 * five properties, so two mutations built with equal arguments compare equal.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.PageFragment
import app.graphql.adapter.CurrentPageSaveNameAdapter
import app.graphql.adapter.NameSizesInputWriter
import app.graphql2.CurrentPageSaveNameQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentPageSaveNameMutation(val name: String, val sizeProfilePhotoS: PhotoSize, val sizeProfilePhotoM: PhotoSize, val sizeProfileCoverS: PhotoSize, val sizeProfileCoverM: PhotoSize) : n4.r0_2<CurrentPageSaveNameMutation.Data> {
    override fun name(): String {
        return "CurrentPageSaveName"
    }

    // Hash identifying the operation document
    override fun b(): String {
        return "e54efff39d9a3218226c1010a77d8ed0efb3221beaab36c38b0d64ccc62e6d44"
    }

    override fun c(): String {
        return document()
    }

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        NameSizesInputWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun a(): n4.a_2<Data> {
        return adapter
    }

    override fun e(): n4.r_2 {
        return responseFields
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is CurrentPageSaveNameMutation) {
            return false;
        }
        val that = other
        // Fields are checked in declaration order and the first mismatch returns false; name is
        // compared with structural equality, while the four size properties are compared by
        // reference identity.
        if (name != that.name) {
            return false
        }
        if (sizeProfilePhotoS !== that.sizeProfilePhotoS) {
            return false
        }
        if (sizeProfilePhotoM !== that.sizeProfilePhotoM) {
            return false
        }
        if (sizeProfileCoverS !== that.sizeProfileCoverS) {
            return false
        }
        return if (sizeProfileCoverM !== that.sizeProfileCoverM) false else true
    }

    override fun hashCode(): Int {
        // Folds the five hash codes with multiplier 31 in declaration order, wrapping on Int
        // overflow; if every hash code were 1, the result would be 923521 + 29791 + 961 + 31 + 1 =
        // 954305.
        return (((name.hashCode() * 31 + sizeProfilePhotoS.hashCode()) * 31 + sizeProfilePhotoM.hashCode()) * 31 + sizeProfileCoverS.hashCode()) * 31 + sizeProfileCoverM.hashCode()
    }

    override fun toString(): String {
        return "CurrentPageSaveNameMutation(name=" + name + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ", sizeProfileCoverS=" + sizeProfileCoverS + ", sizeProfileCoverM=" + sizeProfileCoverM + ")"
    }

    data class Currentpage_save_name(val __typename: String, val pageFragment: PageFragment)

    /**
     * currentpageSaveName is nullable, so a decoded result may carry no page at all.
     */
    data class Data(val currentpageSaveName: Currentpage_save_name?) : n4.r0_2.a_2

    companion object {
        private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentPageSaveNameAdapter, false)

        /**
         * The root field depends only on the static selections, so it is built once in the
         * companion and shared by every instance.
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(CurrentPageSaveNameQuery.INSTANCE.selections).c()

        fun document(): String {
            // Only \$name is passed to the mutation field itself. The four size variables are used
            // inside PageProfileFragment, where they pick the sizeS and sizeM aliases of the
            // profile photo and the cover. Each sizeFullscreen alias uses a fixed size argument
            // instead.
            return "mutation CurrentPageSaveName(\$name: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_name(name: \$name) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"
        }
    }
}
