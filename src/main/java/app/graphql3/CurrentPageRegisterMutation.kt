/*
 * Describes a GraphQL mutation that calls currentpage_register and reads the resulting page
 * through PageFragment. The four constructor properties supply the photo and cover size variables,
 * which ProfileSizesAdapter2 writes out. The companion object builds the mutation text, response
 * adapter and root field once, and every instance returns them from its overrides.
 */
package app.graphql3

import app.graphql.adapter.CurrentPageRegisterAdapter
import app.graphql.adapter.ProfileSizesAdapter2
import app.feed12.PageFragment
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * Each property matches a variable declared in query(); the fullscreen sizes of the photo and
 * cover are fixed to s1200x0 in the text, so no property covers them.
 */
data class CurrentPageRegisterMutation(
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentPageRegisterMutation.CurrentPageRegisterData> {

    data class CurrentPageRegisterField(
        val typename: String,
        val pageFragment: PageFragment
    )

    /**
     * The single field is nullable, so a response without a currentpage_register value yields null
     * here.
     */
    data class CurrentPageRegisterData(
        val currentpageRegister: CurrentPageRegisterField?
    ) : n4.r0_2.a_2

    // Response adapter
    override fun a(): n4.a_2<CurrentPageRegisterData> {
        return adapter
    }

    // Operation id
    override fun b(): String {
        return "ab8c93a6cd096b2a3405db0608f53e9ba7a024463d37d69224c9a4366bc72498"
    }

    // Operation document
    override fun c(): String {
        return query()
    }

    // Writes the operation variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        // This instance is passed so the adapter can read the four sizes from its properties.
        ProfileSizesAdapter2.writeProfileSizes(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with the response selections
    override fun e(): n4.r_2 {
        return rootField
    }

    override fun name(): String {
        // This is the same operation name that query() declares.
        return "CurrentPageRegister"
    }

    companion object {
        private val adapter: n4.a_2<CurrentPageRegisterData> = n4.b_2.d(
            CurrentPageRegisterAdapter,
            false
        )

        /**
         * The root is typed as the schema's mutation type. Its selections are taken from the class
         * of the same simple name in app.graphql2, which is why that name is fully qualified.
         */
        private val rootField = n4.r_2.a_2(
            "data",
            MutationType.type
        ).e(app.graphql2.CurrentPageRegisterMutation.INSTANCE.selections).c()

        fun query(): String {
            // PageFragment spreads PageProfileFragment and PageCategoryFragment, and
            // PageProfileFragment spreads PhotoFragment; star aliases the count of articles
            // filtered by status qualified, next to the unfiltered articles count.
            return "mutation CurrentPageRegister(\$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_register { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"
        }
    }
}
