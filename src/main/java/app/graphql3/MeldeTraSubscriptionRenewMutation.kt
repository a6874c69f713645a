/*
 * Holds one GraphQL mutation that calls qualify_extend_subscription_renew for a single page and
 * reads back the resulting subscription. The constructor stores pageId and sizeProfilePhotoS, and
 * serialize passes them to PageProfileVariablesAdapter. The companion supplies the mutation text,
 * a shared variables adapter and a root "data" field typed as MutationType. The nested
 * MeldeTraSubscriptionRenew and Data classes hold the parsed result with value equality.
 */
package app.graphql3

import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.feed12.MeldeTraSubscriptionFragment
import app.graphql.adapter.PageProfileVariablesAdapter
import app.graphql.adapter.SubscriptionRenewAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * Arguments of the MeldeTraSubscriptionRenew mutation. The operation declares
 * sizeProfilePhotoS so the profile photo fragment can pass it to size().
 */
class MeldeTraSubscriptionRenewMutation(
	val pageId: String, 
	val sizeProfilePhotoS: PhotoSize, 
) : ContextState {
	/**
	 * Passes this whole instance to PageProfileVariablesAdapter.writeVariables, forwarding
	 * withDefaults unchanged. Nothing is written here directly.
	 */
	override fun serialize(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
		) {
		PageProfileVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults = withDefaults)
	}

	override fun getMessage(): String = Companion.document()

	/**
	 * The code does not depend on pageId or the photo size, so every instance returns the same
	 * string.
	 */
	override fun getCode(): String = "b6a0ed85f5b73e3d2453d6eb832ccc0d7501314b86547c3e7aad220a133fe199"

	override fun name(): String = "MeldeTraSubscriptionRenew"

	override fun responseFields(): ResponseField = responseFields

	companion object {
		/**
		 * $pageId goes to the page argument of qualify_extend_subscription_renew, and the result
		 * is selected through MeldeTraSubscriptionFragment. That fragment pulls in the page, photo
		 * and IAP product fragments appended after it. Both declared variables are non-null, so
		 * neither is optional in the constructor.
		 */
		fun document(): String = "mutation MeldeTraSubscriptionRenew(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!) { qualify_extend_subscription_renew(page: \$pageId) { __typename ...MeldeTraSubscriptionFragment } }  " +
				"fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  " +
				"fragment PhotoFragment on Photo { src width height }  " +
				"fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  " +
				"fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  " +
				"fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }"

		/**
		 * Built once from SubscriptionRenewAdapter and returned by variables() for every instance.
		 */
		private val variablesAdapter: Resolver<*> = SubscriptionRenewAdapter.obj()

		/**
		 * The root field is named "data" and typed MutationType. Its selections come from the
		 * same-named class in the app.graphql2 package.
		 */
		private val responseFields: ResponseField = ResponseField.Builder("data", MutationType.type)
			.selections(app.graphql2.MeldeTraSubscriptionRenewMutation.INSTANCE.selections)
			.build()
	}

	/**
	 * The result of qualify_extend_subscription_renew. Its toString labels it with that response
	 * field name rather than this class name.
	 */
	class MeldeTraSubscriptionRenew(val __typename: String, val meldeTraSubscriptionFragment: MeldeTraSubscriptionFragment) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is MeldeTraSubscriptionRenew) return false
			if (__typename != other.__typename) return false
			if (meldeTraSubscriptionFragment != other.meldeTraSubscriptionFragment) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + meldeTraSubscriptionFragment.hashCode()
			return result
		}

		override fun toString(): String {
			return "Qualify_extend_subscription_renew(__typename=$__typename, meldeTraSubscriptionFragment=$meldeTraSubscriptionFragment)"
		}
	}

	/**
	 * The field is non-null, so hashCode delegates directly with no null case.
	 */
	class Data(val qualify_extend_subscription_renew: MeldeTraSubscriptionRenew) : ContextState.ContextStateKey {
		override fun toString(): String {
			return "Data(qualify_extend_subscription_renew=$qualify_extend_subscription_renew)"
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (qualify_extend_subscription_renew != other.qualify_extend_subscription_renew) return false
			return true
		}

		override fun hashCode(): Int {
			return qualify_extend_subscription_renew.hashCode()
		}
	}

	override fun toString(): String {
		return "MeldeTraSubscriptionRenewMutation(pageId=$pageId, sizeProfilePhotoS=$sizeProfilePhotoS)"
	}

	override fun variables(): Resolver<*> = variablesAdapter

	/**
	 * Compares pageId first, then sizeProfilePhotoS, and returns false at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MeldeTraSubscriptionRenewMutation) return false
		if (pageId != other.pageId) return false
		if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
		return true
	}

	/**
	 * Example: if pageId hashes to 3 and the size hashes to 4, the result is 31 * 3 + 4 = 97.
	 */
	override fun hashCode(): Int {
		var result = pageId.hashCode()
		result = 31 * result + sizeProfilePhotoS.hashCode()
		return result
	}
}
