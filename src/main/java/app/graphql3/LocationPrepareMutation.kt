/*
 * Describes the LocationPrepare mutation, whose instance supplies the location ID and photo size
 * that become the $locationId and $sizeProfilePhotoS variables. The companion holds the query
 * text, the response adapter and the root field selections, built once per class load and shared
 * by every instance. A parsed response comes back as Data, which wraps a LocationPrepareField
 * pairing the returned __typename with a LocationFragment.
 */
package app.graphql3

import app.feed12.LocationFragment
import app.graphql.adapter.LocationPrepareAdapter
import app.graphql.adapter.LocationVariablesAdapter
import app.graphql2.LocationPrepareQuery
import app.schema.PhotoSize
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType

public data class LocationPrepareMutation(
    public val locationId: String,
    public val sizeProfilePhotoS: PhotoSize,
) : n4.r0_2<LocationPrepareMutation.Data> {
  // Response adapter for Data
  override fun a(): n4.a_2<Data> = Companion.adapter

  // Operation id
  override fun b(): String = "7ce903a19e9d209ebb55d5a5b495b74159b182af0ecff4c1d313e22b65bc332a"

  // Operation document
  override fun c(): String = Companion.document

  // Writes the operation variables
  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Variable writing is handed entirely to LocationVariablesAdapter with this whole instance, so
    // the variables sent are whatever that adapter writes from these properties; withDefaults is
    // passed through unchanged.
    LocationVariablesAdapter.write(writer,
    this@LocationPrepareMutation, customScalarAdapters, withDefaults)
  }

  // Root response field
  override fun e(): n4.r_2 = Companion.responseFields

  /**
   * Matches the name after the mutation keyword in document, so keep the two equal when renaming.
   */
  override fun name(): String = "LocationPrepare"


  /**
   * __typename is requested next to the fragment spread, and locationFragment carries the
   * LocationFragment fields, which include those of LocationShortFragment.
   */
  public data class LocationPrepareField(
    public val __typename: String,
    public val locationFragment: LocationFragment,
  )

  /**
   * The only field is nullable, so callers must handle a response with no location result.
   */
  public data class Data(
    public val `data`: LocationPrepareField?,
  ) : n4.r0_2.a_2

  public companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(LocationPrepareAdapter, false)

    /**
     * Sub-selections come from LocationPrepareQuery.INSTANCE rather than from this class, so a
     * change to the document's selection set has to be mirrored there.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(LocationPrepareQuery.INSTANCE.selections).c()

    /**
     * sizeProfilePhotoS is used only in LocationShortFragment, where range(limit: 1) asks for at
     * most one photo and aliases its size as sizeS; PhotoFragment is appended because that
     * fragment spreads it.
     */
    public val document: String = "mutation LocationPrepare(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!) { location_prepare(id: \$locationId) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"
  }
}
