/*
 * Models a GraphQL mutation that sends a ban input and two photo sizes, and types the response as
 * an action plus a target that is a User or a Page. The document text, response adapter and root
 * field live in the companion object and are shared by every instance; the overridden methods only
 * return them. Variables are written by BanAccountInputAdapter from this instance.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.feed12.UserOnAccountFragment
import app.graphql.adapter.BanAccountInputAdapter
import app.graphql.adapter.BanAccountSaveAdapter
import app.graphql2.BanAccountMutation
import app.schema.BanAccountInput
import app.schema.BanAction
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * Both PhotoSize values feed the sizeS and sizeM aliases in the User and Page fragments, so one
 * size pair applies to either target type.
 */
data class BanAccountSaveMutation(val banAccountInput: BanAccountInput, val sizeProfilePhotoS: PhotoSize,
		val sizeProfilePhotoM: PhotoSize) : n4.r0_2<BanAccountSaveMutation.Data> {

	// Adapter that reads the response data
	override fun a(): n4.a_2<Data> {
		return adapter
	}

	// Operation id
	override fun b(): String {
		return "9ac820fb128fefb5afb9445bbecabf16dde3d172ae479003909198f9223c10d0"
	}

	// Operation document
	override fun c(): String {
		return documentText
	}

	// Writes the operation variables
	override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
		// Passes this whole instance, so all three constructor properties reach the writer, and
		// withDefaults is forwarded unchanged.
		BanAccountInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
	}

	// Root field of the response
	override fun e(): n4.r_2 {
		return request
	}

	override fun name(): String {
		return "BanAccountSave"
	}

	override fun toString(): String {
		return "BanAccountSaveMutation(banAccountInput=" + banAccountInput + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ")"
	}

	data class BanAccountSaveResult(val target: Target, val action: BanAction) {

		override fun toString(): String {
			// The label uses the schema field name ban_account_save rather than the Kotlin
			// property name.
			return "Ban_account_save(target=" + target + ", action=" + action + ")"
		}
	}

	/**
	 * UserTarget, PageTarget and OtherTarget implement Target and differ only in which of onUser
	 * and onPage is non-null.
	 */
	interface Target

	data class OnUser(val typename: String, val userOnAccountFragment: UserOnAccountFragment) {

		override fun toString(): String {
			return "OnUser(__typename=" + typename + ", userOnAccountFragment=" + userOnAccountFragment + ")"
		}
	}

	data class OnPage(val typename: String, val pageOnAccountFragment: PageOnAccount) {

		override fun toString(): String {
			return "OnPage(__typename=" + typename + ", pageOnAccountFragment=" + pageOnAccountFragment + ")"
		}
	}

	/**
	 * onUser is non-null here, while onPage may still be null.
	 */
	data class UserTarget(val typename: String, val onUser: OnUser, val onPage: OnPage?) : Target {

		override fun toString(): String {
			return "UserTarget(__typename=" + typename + ", onUser=" + onUser + ", onPage=" + onPage + ")"
		}
	}

	/**
	 * onPage is non-null here, while onUser may be null.
	 */
	data class PageTarget(val typename: String, val onUser: OnUser?, val onPage: OnPage) : Target {

		override fun toString(): String {
			return "PageTarget(__typename=" + typename + ", onUser=" + onUser + ", onPage=" + onPage + ")"
		}
	}

	/**
	 * Both branches are nullable, so a typename matching neither User nor Page can still be held.
	 */
	data class OtherTarget(val typename: String, val onUser: OnUser?, val onPage: OnPage?) : Target {

		override fun toString(): String {
			return "OtherTarget(__typename=" + typename + ", onUser=" + onUser + ", onPage=" + onPage + ")"
		}
	}

	/**
	 * banAccountSave is nullable, so a null ban_account_save in the response yields Data(null).
	 */
	data class Data(val banAccountSave: BanAccountSaveResult?) : n4.r0_2.a_2 {

		override fun toString(): String {
			return "Data(ban_account_save=" + banAccountSave + ")"
		}
	}

	companion object {

		/**
		 * Being a getter, the string is rebuilt on each access; each ${'$'} yields a literal
		 * dollar sign inside the raw string, giving the GraphQL variable names.
		 */
		val documentText: String
			get() = """mutation BanAccountSave(${'$'}banAccountInput: BanAccountInput!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { ban_account_save(ban: ${'$'}banAccountInput) { target { __typename ... on User { __typename ...UserOnAccountFragment } ... on Page { __typename ...PageOnAccountFragment } } action } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"""

		/**
		 * Created once in the companion and returned by a() for every instance.
		 */
		private val adapter: n4.a_2<Data> = n4.b_2.d(BanAccountSaveAdapter, false, 1, null)

		/**
		 * The root field is named "data" on MutationType and takes its selections from
		 * BanAccountMutation.INSTANCE.
		 */
		private val request: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
				.e(BanAccountMutation.INSTANCE.selections)
				.c()
	}
}
