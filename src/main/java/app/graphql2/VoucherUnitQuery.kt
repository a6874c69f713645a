/*
 * Describes one GraphQL query that loads a single voucher unit by its code, along with the
 * voucher, merchant, locations, invoice and photo data pulled in through nested fragments. code
 * picks the unit, while sizePhotoM and sizeProfilePhotoS only choose photo sizes.
 * serializeVariables hands the whole object to CodeSizesInputAdapter.write, and adapter() and
 * responseFields() return values built once in the companion object and shared by every instance.
 * Data wraps Voucher_unit, which pairs the returned __typename with the parsed
 * VoucherUnitFragment.
 */
package app.graphql2

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherUnitFragment
import app.graphql.adapter.CodeSizesInputAdapter
import app.graphql.adapter.VoucherUnitAdapter
import app.graphql2.VoucherUnitSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The JvmName annotation renames the Java getter of code to getVoucherCode; Kotlin callers still
 * read it as code.
 */
class VoucherUnitQuery(@get:JvmName("getVoucherCode") val code: String, val sizePhotoM: PhotoSize, val sizeProfilePhotoS: PhotoSize): TerminalOutcome {
	
	/**
	 * sizePhotoM is used twice, under coversPhotoM in both VoucherPropertiesFragment (aliased
	 * sizeCoverM) and VoucherFragment (aliased sizePhotoM), while sizeProfilePhotoS only sizes the
	 * merchant logo. In properties, valid_from and valid_to are aliases of p_valid_from and
	 * p_valid_to.
	 */
	override fun queryDocument(): String =
		"query VoucherUnit(\$code: String!, \$sizePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { voucher_unit(code: \$code) { __typename ...VoucherUnitFragment } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment VoucherFragment on Voucher { __typename id ...VoucherContentFragment properties { description how_to_use term_and_condition coversPhotoM: covers { range { data { id pixelate sizePhotoM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } } }  fragment VoucherUnitFragment on VoucherUnit { id code preview_code voucher { __typename id ...VoucherFragment properties { show_code_after_redeem } } redeemed_time status valid_from valid_to voucher_invoice { id cart { id items { quantity voucher { id } } } payment { id } } }"
	override fun id(): String =
		"5915860cb3c2331235c4ebc1e4f6dcd2636e6897246a8ec55706b695d8fd7c51"
	override fun name(): String =
		"VoucherUnit"
	
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		CodeSizesInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
	}
	
	override fun responseFields(): ResponseField = VoucherUnitQuery.rootField
	
	override fun adapter() = VoucherUnitQuery.defaultAdapter
	
	/**
	 * Compares code and both sizes, so the same code asked at a different photo size is a
	 * different query.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is VoucherUnitQuery) return false
		if(code != other.code) return false
		if(sizePhotoM != other.sizePhotoM) return false
		if(sizeProfilePhotoS != other.sizeProfilePhotoS) return false
		return true
	}
	
	/**
	 * Same three fields as equals, folded with the multiply-by-31 step; hashes 5, 1 and 2 give
	 * 31*(31*5+1)+2 = 4838.
	 */
	override fun hashCode(): Int {
		var result = code.hashCode()
		result = 31 * result + sizePhotoM.hashCode()
		result = 31 * result + sizeProfilePhotoS.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "VoucherUnitQuery(code=${code}, sizePhotoM=${sizePhotoM}, sizeProfilePhotoS=${sizeProfilePhotoS})"
	}
	
	class Data(val voucherUnit: Voucher_unit): TerminalOutcome.TerminalOutcomeKey {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Data) return false
			if(voucherUnit != other.voucherUnit) return false
			return true
		}
		
		override fun hashCode(): Int {
			return voucherUnit.hashCode()
		}
		
		override fun toString(): String {
			return "Data(voucher_unit=${voucherUnit})"
		}
	}
	
	/**
	 * typename holds the __typename requested next to the VoucherUnitFragment spread; like
	 * Data.voucherUnit, both values are non-null types.
	 */
	class Voucher_unit(val typename: String, val voucherUnitFragment: VoucherUnitFragment) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Voucher_unit) return false
			if(typename != other.typename) return false
			if(voucherUnitFragment != other.voucherUnitFragment) return false
			return true
		}
		
		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + voucherUnitFragment.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "Voucher_unit(__typename=${typename}, voucherUnitFragment=${voucherUnitFragment})"
		}
	}
	
	companion object {
		private val defaultAdapter = Adapters.responseAdapter(VoucherUnitAdapter)
		private val rootField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(VoucherUnitSelections.INSTANCE.operation).build()
	}
	
}
