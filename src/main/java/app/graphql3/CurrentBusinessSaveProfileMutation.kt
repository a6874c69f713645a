/*
 * Defines a GraphQL mutation that saves a business profile from a BusinessProfileInput and reads
 * back the updated business through BusinessProfileFragment. It has the same layout as the query
 * classes. The constructor properties are the variables, and BusinessProfileInputAdapter writes
 * them. The response adapter, root field and document text live in the companion object and are
 * shared by all instances. The result is Data, whose currentbusiness_save_profile field is
 * nullable.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessProfileFragment
import app.graphql.adapter.BusinessProfileInputAdapter
import app.graphql.adapter.CurrentBusinessSaveProfileAdapter
import app.graphql2.BusinessSaveProfileMutation
import app.schema.BusinessProfileInput
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * sizeProfilePhotoS is used only for the sizeS photo inside BusinessShortFragment of the returned
 * business; it plays no part in the profile being saved.
 */
data class CurrentBusinessSaveProfileMutation(
        val businessProfileInput: BusinessProfileInput,
        val sizeProfilePhotoS: PhotoSize,
) : n4.r0_2<CurrentBusinessSaveProfileMutation.Data> {

    override fun a(): n4.a_2<Data> = Companion.adapter
    /**
     * A fixed hex literal. It does not change when operationDocument is edited.
     */
    override fun b(): String = "ee726e9021a95e45593fce08a05de1f0bb1b5940ccd581128e1d491c88a1d5bf"
    override fun c(): String = Companion.operationDocument

    override fun name(): String = "CurrentBusinessSaveProfile"

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BusinessProfileInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): n4.r_2 = Companion.rootField

    companion object {
        /**
         * Built once from CurrentBusinessSaveProfileAdapter with the flag false, and a() returns
         * it for every instance.
         */
        private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentBusinessSaveProfileAdapter, false)
        /**
         * The root field is named data on MutationType, and its selections are taken from
         * BusinessSaveProfileMutation.INSTANCE rather than parsed from the document text.
         */
        private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
                .e(BusinessSaveProfileMutation.INSTANCE.selections())
                .c()

        /**
         * Rebuilt on each read. BusinessProfileFragment spreads BusinessShortFragment, which
         * spreads PhotoFragment, so all three fragments are appended after the mutation.
         */
        val operationDocument: String
            get() = """mutation CurrentBusinessSaveProfile(${'$'}businessProfileInput: BusinessProfileInput!, ${'$'}sizeProfilePhotoS: PhotoSize!) { currentbusiness_save_profile(profile: ${'$'}businessProfileInput) { __typename ...BusinessProfileFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessProfileFragment on Business { __typename ...BusinessShortFragment profile { business_address { address city country postcode } tax name_registered } finance { payable_balance credit_max } }"""
    }

    data class Data(
        val currentbusiness_save_profile: Currentbusiness_save_profile?,
    ) : n4.r0_2.a_2

    data class Currentbusiness_save_profile(
        val __typename: String,
        val businessProfileFragment: BusinessProfileFragment,
    )
}
