/*
 * Defines the MeldeTraSubscriptionDowngrade GraphQL mutation, which calls
 * qualify_extend_subscription_downgrade for a page and an in-app product and returns the resulting
 * subscription. The caller supplies the page id, the product id and one photo size.
 * serializeVariables writes these through PageIapSizeInputAdapter into $pageId, $iapId and
 * $sizeProfilePhotoS. The shared adapter reads the response into Data, and rootField gives the
 * selection tree rooted at the mutation type. The text, id, adapter and tree live in the companion
 * and are shared by every instance.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.MeldeTraSubscriptionFragment
import app.graphql.adapter.PageIapSizeInputAdapter
import app.graphql.adapter.SubscriptionDowngradeAdapter
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

class MeldeTraSubscriptionDowngradeMutation(
    val pageId: String,
    val iapId: String,
    val sizeProfilePhotoS: PhotoSize
) : ContextState {
    override fun name(): String = "MeldeTraSubscriptionDowngrade"

    override fun document(): String = document

    override fun id(): String = operationId

    override fun adapter(): Resolver<Data> = adapter

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Hands over this instance so the adapter can read pageId, iapId and sizeProfilePhotoS
        // from it.
        PageIapSizeInputAdapter.writeValue(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): ResponseField = responseFields

    /**
     * Equality covers all three constructor values, so two mutations that differ only in photo
     * size are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeldeTraSubscriptionDowngradeMutation) return false
        if (pageId != other.pageId) return false
        if (iapId != other.iapId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        return true
    }

    /**
     * Mirrors equals over the same values in the same order, keeping equal mutations at equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + iapId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        return result
    }

    override fun toString(): String =
        "MeldeTraSubscriptionDowngradeMutation(pageId=$pageId, iapId=$iapId, sizeProfilePhotoS=$sizeProfilePhotoS)"

    /**
     * The result field is declared non-null, so Data always carries a subscription result.
     */
    data class Data(
        val qualify_extend_subscription_downgrade: Qualify_extend_subscription_downgrade
    ) : ContextState.ContextStateKey

    data class Qualify_extend_subscription_downgrade(
        val __typename: String,
        val meldeTraSubscriptionFragment: MeldeTraSubscriptionFragment
    )

    companion object {
        /**
         * Only one photo size is declared; it is used for the page's profile photo under the alias
         * sizeS. The period's product and renew_iap_product both select
         * IapProductMeldeTraSubscriptionFragment when the product has that type.
         */
        val document: String =
            "mutation MeldeTraSubscriptionDowngrade(\$pageId: ID!, \$iapId: ID!, \$sizeProfilePhotoS: PhotoSize!) { qualify_extend_subscription_downgrade(page: \$pageId, iap_product: \$iapId) { __typename ...MeldeTraSubscriptionFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }"

        const val operationId: String =
            "c1c85b4f3b81093219fa3ba6479b5d06b1615ae4a6daa55a73154b872dfaa677"

        private val adapter = Adapters.wrap(SubscriptionDowngradeAdapter, false)

        /**
         * The fully qualified name is needed because the selections class has the same simple name
         * as this class; the root uses the mutation type from Columns.accessors.
         */
        private val responseFields =
            ResponseField.ResponseFieldBuilder("data", Columns.accessors.mutationType).selections(app.graphql2.MeldeTraSubscriptionDowngradeMutation.INSTANCE.selections)
                .build()
    }
}
