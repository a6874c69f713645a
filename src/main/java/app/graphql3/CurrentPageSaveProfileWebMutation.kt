/*
 * Describes a GraphQL mutation that sets the current page's profile website to a given string and
 * reads back the updated page through PageFragment. An instance holds the website and four photo
 * sizes. id(), document(), name(), serializeVariables() and rootField() supply the request parts,
 * and adapter() parses the reply into Data. The companion builds the root field, the document text
 * and the adapter once, and all instances share them.
 */
package app.graphql3

import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Mutation
import app.coroutine.context.obj
import app.feed12.PageFragment
import app.graphql.adapter.ProfileImagesWriter
import app.graphql.adapter.SaveProfileAdapter
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, instances with equal web and sizes are equal. All five values are required,
 * matching their non-null declarations in the document. The profile photo sizes and cover sizes
 * choose image sizes inside PageProfileFragment.
 */
data class CurrentPageSaveProfileWebMutation(
    val web: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : Mutation<CurrentPageSaveProfileWebMutation.Data> {
    /**
     * Returns a fixed identifier string that is the same for every instance, whatever the
     * variables.
     */
    override fun id(): String = "759d1a586da1cf06da8f3ce51037c464c8da3da9180faa99c587edf4bffd5ba4"

    override fun document(): String = CurrentPageSaveProfileWebMutation.getDocument()

    override fun name(): String = "CurrentPageSaveProfileWeb"

    override fun adapter(): Adapter<Data> = CurrentPageSaveProfileWebMutation.policy

    /**
     * Writing the variables is delegated to ProfileImagesWriter.writeProfileImages with this
     * instance, with customScalarAdapters and flag passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, flag: Boolean): Unit = ProfileImagesWriter.writeProfileImages(writer, this, customScalarAdapters, flag)

    override fun rootField(): CompiledField = CurrentPageSaveProfileWebMutation.rootField

    /**
     * The updated page is nullable, so callers must handle a reply that holds no page.
     */
    class Data(
        val currentpageSaveProfile: CurrentpageSaveProfile?
    ) : Mutation.Data {
        /**
         * The label uses the GraphQL field name currentpage_save_profile rather than the property
         * name.
         */
        override fun toString(): String = "Data(currentpage_save_profile=$currentpageSaveProfile)"

        override fun hashCode(): Int = currentpageSaveProfile?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(currentpageSaveProfile != other.currentpageSaveProfile) return false
            return true
        }
    }

    class CurrentpageSaveProfile(
        val typename: String,
        val pageFragment: PageFragment
    ) {
        override fun toString(): String = "Currentpage_save_profile(__typename=$typename, pageFragment=$pageFragment)"

        /**
         * Equals 31 times the typename hash plus the fragment hash. For example, 2 and 5 give 67,
         * and overflow wraps silently.
         */
        override fun hashCode(): Int = (typename.hashCode() * 31 + pageFragment.hashCode())

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is CurrentpageSaveProfile) return false
            if(typename != other.typename) return false
            if(pageFragment != other.pageFragment) return false
            return true
        }
    }

    companion object {
        /**
         * Built once on first companion access: a root named "data" of Columns.mutationType. Its
         * selections are taken from app.graphql2.PageWebsiteMutation, a class whose name differs
         * from this operation's.
         */
        private val rootField: CompiledField = CompiledField.Builder("data", Columns.mutationType).selections(app.graphql2.PageWebsiteMutation.INSTANCE.selections).build()

        /**
         * website is passed inside an inline profile object, so only that profile field is sent.
         * The reply selects __typename and PageFragment, which pulls in PageProfileFragment,
         * PageCategoryFragment and PhotoFragment. Each $ is escaped so Kotlin keeps the variable
         * names literal.
         */
        private val document: String = "mutation CurrentPageSaveProfileWeb(\$web: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_profile(profile: { website: \$web } ) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

        fun getDocument(): String = document

        /**
         * Obtained once from SaveProfileAdapter.obj() and returned by adapter() for every
         * instance.
         */
        private val policy: Adapter<Data> = SaveProfileAdapter.obj()
    }
}
