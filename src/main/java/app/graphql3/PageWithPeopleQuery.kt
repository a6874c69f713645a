/*
 * Holds one read request for a page: the page id and four photo-size choices, plus a shared
 * adapter, root field and query text kept in the companion. The overridden a–e methods return the
 * shared objects and the query text, or pass this instance on for writing. A parsed reply is a
 * Data holding an optional Page, whose three admin counts come from aliased admins(role: ...)
 * selections beside the page fragment. The query and every result class compare and hash all
 * constructor properties, so two requests with the same id and sizes are equal and hash alike.
 */
package app.graphql3

import app.feed12.PageFragment
import app.graphql.adapter.PageWithPeopleQuery_ResponseAdapter
import app.graphql.adapter.PageMediaSizesWriter
import app.graphql2.PageAdminsQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * The four PhotoSize values fill $sizeProfilePhotoS/M and $sizeProfileCoverS/M in the query text.
 * The sizeFullscreen selections use the fixed s1200x0 literal instead, so no constructor value can
 * change them.
 */
class PageWithPeopleQuery(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : a1_2<PageWithPeopleQuery.Data> {
    /**
     * Returns the single adapter built in the companion, so every instance shares the same object
     * rather than building its own.
     */
    override fun a(): a_2<Data> = adapter

    /**
     * A literal that does not vary with the constructor values, so every instance returns the same
     * string.
     */
    override fun b(): String =
        "616c8e344f2b22fd8688ae5628750cfe0daf81c652746d7fe8070280f7326c7a"

    /**
     * The text comes from the companion, so it can also be read without an instance.
     */
    override fun c(): String = PageWithPeopleQuery.getQuery()

    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean
    ) {
        // Variable writing is handed to PageMediaSizesWriter along with this whole instance. The
        // query declares all five variables as non-null (ID! and PhotoSize!), so each one has to
        // be present in what gets written.
        PageMediaSizesWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Returns the root field built once in the companion from PageAdminsQuery2's selections.
     */
    override fun e(): r_2 = responseField

    override fun name(): String = "PageWithPeople"

    /**
     * Each admin field is nullable and holds only a count taken from its alias. toString prints
     * the query's alias names (adm_owner, adm_editors, adm_analysts) rather than the property
     * names.
     */
    class Page(
        val typename: String,
        val adminOwner: AdminOwner?,
        val adminEditors: AdminEditors?,
        val adminAnalysts: AdminAnalysts?,
        val pageFragment: PageFragment
    )  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false

            if (typename != other.typename) return false
            if (adminOwner != other.adminOwner) return false
            if (adminEditors != other.adminEditors) return false
            if (adminAnalysts != other.adminAnalysts) return false
            if (pageFragment != other.pageFragment) return false

            return true
        }

        /**
         * Null admin fields add 0 at their step. Example: with typename hash h, all three admins
         * null and fragment hash f, the result is h·31⁴ + f = 923521·h + f, wrapping on Int
         * overflow.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (adminOwner?.hashCode() ?: 0)
            result = 31 * result + (adminEditors?.hashCode() ?: 0)
            result = 31 * result + (adminAnalysts?.hashCode() ?: 0)
            result = 31 * result + pageFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Page(" +
                    "__typename=$typename, " +
                    "adm_owner=$adminOwner, " +
                    "adm_editors=$adminEditors, " +
                    "adm_analysts=$adminAnalysts, " +
                    "pageFragment=$pageFragment" +
                    ")"

    }

    /**
     * page is nullable, so a reply with no page still gives a Data, whose hashCode is then 0.
     */
    class Data(val page: Page?) : a1_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (page != other.page) return false

            return true
        }

        override fun hashCode(): Int {
            return page?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(page=$page)"

    }

    /**
     * hashCode is the count itself, so AdminOwner(3) hashes to 3. The three count classes are
     * separate types, so AdminOwner(3) never equals AdminEditors(3) even though their hashes
     * match.
     */
    class AdminOwner(val count: Int)  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdminOwner) return false

            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            return count
        }

        override fun toString(): String = "Adm_owner(count=$count)"

    }

    class AdminEditors(val count: Int)  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdminEditors) return false

            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            return count
        }

        override fun toString(): String = "Adm_editors(count=$count)"

    }

    class AdminAnalysts(val count: Int)  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdminAnalysts) return false

            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            return count
        }

        override fun toString(): String = "Adm_analysts(count=$count)"

    }

    /**
     * All five constructor values take part, so requests for the same page with different photo
     * sizes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageWithPeopleQuery) return false

        if (pageId != other.pageId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        return result
    }

    override fun toString(): String =
        "PageWithPeopleQuery" +
                "(pageId=$pageId, " +
                "sizeProfilePhotoS=$sizeProfilePhotoS, " +
                "sizeProfilePhotoM=$sizeProfilePhotoM, " +
                "sizeProfileCoverS=$sizeProfileCoverS, " +
                "sizeProfileCoverM=$sizeProfileCoverM" +
                ")"


    companion object {

        /**
         * Built once when the companion initialises, wrapping PageWithPeopleQuery_ResponseAdapter
         * with the flag false.
         */
        private val adapter: a_2<Data> = b_2.d(PageWithPeopleQuery_ResponseAdapter, false)

        /**
         * Rooted at "data" under FieldKeys.queryType, with its child selections taken from
         * PageAdminsQuery2.INSTANCE rather than from this class.
         */
        private val responseField: r_2 =
            r_2.a_2("data", FieldKeys.queryType)
                .e(PageAdminsQuery2.INSTANCE.selections)
                .c()

        /**
         * The operation is followed by every fragment it reaches: PageFragment spreads
         * PageProfileFragment and PageCategoryFragment, and PageProfileFragment spreads
         * PhotoFragment. Removing a spread means its fragment also has to leave the text, because
         * GraphQL rejects unused fragments. Each \$ is a Kotlin escape, so the sent text carries
         * literal $pageId and similar names.
         */
        fun getQuery(): String =
            "query PageWithPeople(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { page(id: \$pageId) { __typename ...PageFragment adm_owner: admins(role: owner) { count } adm_editors: admins(role: editor) { count } adm_analysts: admins(role: analyst) { count } } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

    }

}
