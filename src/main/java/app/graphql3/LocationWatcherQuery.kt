/*
 * Describes the LocationWatcher query, which loads one location by id with the fields of
 * LocationFragment. The fragments nest: LocationFragment spreads LocationShortFragment, which
 * spreads PhotoFragment, so the document must define all three. LocationSizeVariablesAdapter
 * writes both variables, and LocationAdapter3 reads the response. The fragment fields end up in
 * Location.locationFragment.
 */
package app.graphql3

import app.feed12.LocationFragment
import app.graphql.adapter.LocationAdapter3
import app.graphql.adapter.LocationSizeVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * sizeProfilePhotoS is used only deep inside LocationShortFragment, as the size argument of the
 * sizeS alias on the first photo (range limit 1). It is still declared as a required PhotoSize!
 * variable of the whole query.
 */
data class LocationWatcherQuery(
	val locationId: String,
	val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<LocationWatcherQuery.Data> {
	// operation id
	override fun b(): String =
		"a95445a21ad209c4c94edccf6b46520a410547c96f66b9240cd47fb9b1d79dbc"

	override fun name(): String =
		"LocationWatcher"

	// operation document
	override fun c(): String =
		document

	// response adapter
	override fun a(): n4.a_2<Data> =
		adapter

	// writes the operation variables
	public override fun d(
		writer: r4.h_2,
		customScalarAdapters: n4.a0_2,
		withDefaults: Boolean
	) {
		LocationSizeVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
	}

	// root field of the response
	override fun e(): n4.r_2 =
		rootField

	data class Location(
		val __typename: String,
		val locationFragment: LocationFragment
	)

	/**
	 * location is nullable, so callers must handle a response without a location.
	 */
	data class Data(
		val location: Location?
	) : n4.a1_2.a_2

	companion object {
		val document: String
			get() = "query LocationWatcher(${'$'}locationId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!) { location(id: ${'$'}locationId) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"

		private val adapter: n4.a_2<Data> = n4.b_2.d(LocationAdapter3)

		private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.LocationDetailQuery.INSTANCE.selections).c()
	}
}
