/*
 * Defines one GraphQL mutation that sends page options to currentpage_save_options and reads back
 * the page through PageFragment. An instance carries the PageOptionsInput plus four PhotoSize
 * values, which choose the profile photo and cover sizes requested inside PageProfileFragment. The
 * companion builds the response adapter and the root CompiledField once, and every instance
 * returns those same objects, so instances differ only in their variables. Variable writing is
 * handed to ProfileSizesAdapter3 with the whole instance, and parsed results arrive as
 * CurrentPageSaveOptionsData.
 */
package app.graphql3

import app.feed12.PageFragment
import app.graphql.adapter.CurrentPageSaveOptionsAdapter
import app.graphql.adapter.ProfileSizesAdapter3
import app.graphql2.CurrentPageSaveOptionsQuery
import app.schema.Columns
import app.schema.PageOptionsInput
import app.schema.PhotoSize
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

/**
 * Equality and hashCode come from the five variables, so two mutations with the same input and
 * sizes compare equal.
 */
data class CurrentPageSaveOptionsMutation(
    val option: PageOptionsInput,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
): Mutation<CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsData> {
    /**
     * currentPageSaveOptions is nullable, so callers must handle a result that carries no
     * selection.
     */
    data class CurrentPageSaveOptionsData(val currentPageSaveOptions: CurrentPageSaveOptionsSelection?): Mutation.Data {
        // Printed under the GraphQL field names.
        override fun toString(): String = "Data(currentpage_save_options=$currentPageSaveOptions)"
    }

    /**
     * Pairs the object's __typename with the PageFragment parsed from the same selection, matching
     * "{ __typename ...PageFragment }" in the document.
     */
    data class CurrentPageSaveOptionsSelection(val typename: String, val pageFragment: PageFragment) {
        override fun toString(): String = "Currentpage_save_options(__typename=$typename, pageFragment=$pageFragment)"
    }

    companion object {
        /**
         * A getter over a string literal, so each read yields the same text; besides the mutation
         * it carries every fragment PageFragment pulls in, and the fullscreen photo and cover
         * sizes are fixed at s1200x0 rather than taken from variables.
         */
        val document: String
            get() = "mutation CurrentPageSaveOptions(\$option: PageOptionsInput!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_save_options(options: \$option) { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

        /**
         * Built once when the companion loads and returned by adapter() for every instance; it
         * wraps CurrentPageSaveOptionsAdapter with obj().
         */
        private val rootSelections = CurrentPageSaveOptionsAdapter.obj()

        /**
         * A root field named "data" of the mutation type, whose child selections come from
         * CurrentPageSaveOptionsQuery.INSTANCE, so changing the document's field set means that
         * selection list has to match.
         */
        private val responseFields = CompiledField.Builder("data", Columns.accessors.mutationType)
            .selections(CurrentPageSaveOptionsQuery.INSTANCE.selections)
            .build()
    }

    override fun adapter(): Adapter<CurrentPageSaveOptionsData> {
        return rootSelections
    }

    /**
     * A constant that is not computed from document, so editing the document text leaves it
     * unchanged.
     */
    override fun id(): String {
        return "7439c29771c9eaa7d545979ed3a125efea4ed4150d4180597ac0cc585b951005"
    }

    override fun document(): String {
        return document
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance on, so the written values come from option and the four sizes; the
        // five properties correspond to the five $-variables declared in document, and
        // withDefaults is forwarded as given.
        ProfileSizesAdapter3.writeProfileSizes(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        // Matches the operation name in the document text.
        return "CurrentPageSaveOptions"
    }

    override fun rootField(): CompiledField {
        return responseFields
    }
}
