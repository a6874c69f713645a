package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.feed12.BusinessProfileFragment
import app.graphql.adapter.BusinessProfileInputAdapter
import app.graphql.adapter.CurrentBusinessSaveProfileAdapter
import app.graphql2.BusinessSaveProfileMutation
import app.schema.BusinessProfileInput
import app.schema.MutationType
import app.schema.PhotoSize
import json.JsonWriter

/**
 * Both variables are declared non-null in the document, so neither can be omitted.
 * sizeProfilePhotoS only sizes the photo selected by BusinessShortFragment.
 */
data class CurrentBusinessSaveProfileMutation(
        val businessProfileInput: BusinessProfileInput,
        val sizeProfilePhotoS: PhotoSize,
) : ContextState {

    override fun adapter() = Companion.adapter
    override fun operationId(): String = "ee726e9021a95e45593fce08a05de1f0bb1b5940ccd581128e1d491c88a1d5bf"
    override fun document(): String = Companion.operationDocument

    override fun name(): String = "CurrentBusinessSaveProfile"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BusinessProfileInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): ResponseField = Companion.rootField

    companion object {
        private val adapter = Adapters.obj(CurrentBusinessSaveProfileAdapter)
        private val rootField: ResponseField = ResponseField.Builder("data", MutationType.type)
                .selections(BusinessSaveProfileMutation.selections)
                .build()

        /**
         * BusinessProfileFragment selects profile twice, once directly and once through
         * BusinessShortFragment. GraphQL merges these into one profile object carrying photo,
         * business_address, tax and name_registered.
         */
        val operationDocument: String
            get() = """mutation CurrentBusinessSaveProfile(${'$'}businessProfileInput: BusinessProfileInput!, ${'$'}sizeProfilePhotoS: PhotoSize!) { currentbusiness_save_profile(profile: ${'$'}businessProfileInput) { __typename ...BusinessProfileFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessProfileFragment on Business { __typename ...BusinessShortFragment profile { business_address { address city country postcode } tax name_registered } finance { payable_balance credit_max } }"""
    }

    /**
     * Named exactly as the response field currentbusiness_save_profile; null when the mutation
     * returns null.
     */
    data class Data(
        val currentbusiness_save_profile: Currentbusiness_save_profile?,
    ) : ContextState.ContextStateKey

    /**
     * Holds the __typename and the BusinessProfileFragment fields of the saved business.
     */
    data class Currentbusiness_save_profile(
        val __typename: String,
        val businessProfileFragment: BusinessProfileFragment,
    )
}
