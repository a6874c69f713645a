/*
 * Holds a voucher with its description, usage and terms text plus an optional set of cover photos.
 */
package app.feed12

import app.coroutine.context.n0_2

data class VoucherFragment(
	val __typename: String,
	val id: String,
	val properties: Properties,
	val voucherContentFragment: VoucherContentFragment
) : n0_2.a_2 {
	data class Properties(
		val description: String,
		val how_to_use: String,
		val term_and_condition: String,
		val coversPhotoM: CoversPhotoM?
	)

	/**
	 * When covers exist, their photos sit as a list under range, each with its own photo fragment.
	 */
	data class CoversPhotoM(
		val range: Range
	)

	data class Range(
		val data: List<Data>
	)

	data class Data(
		val id: String,
		val pixelate: String,
		val sizePhotoM: SizePhotoM
	)

	data class SizePhotoM(
		val __typename: String,
		val photoFragment: PhotoFragment
	)
}
