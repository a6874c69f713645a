/*
 * Describes a GraphQL query for one location by id, with the id and a photo size as its variables.
 * serializeVariables hands the whole query to LocationIdVariablesAdapter2, and the resolver built
 * from LocationAdapter5 yields Data. The root field supplies the selection tree. Both properties
 * take part in equals and hashCode, so queries with the same id and size compare equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.LocationFragment
import app.graphql.adapter.LocationAdapter5
import app.graphql.adapter.LocationIdVariablesAdapter2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Get a location
 */
class LocationQuery(
  val locationId: String,
  val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole query object is passed, so what gets written, and under which names, is decided by
    // LocationIdVariablesAdapter2 and not here.
    LocationIdVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Resolver<*> = LocationQuery.responseAdapter

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationQuery) return false
    if (locationId != other.locationId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  override fun hashCode(): Int {
    var result = locationId.hashCode()
    // The fields are mixed in declaration order with multiplier 31, the same fields equals
    // compares, so equal queries hash equally.
    result = result * 31 + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun toString(): String = """LocationQuery(locationId=$locationId, sizeProfilePhotoS=$sizeProfilePhotoS)"""

  override fun rootField():
      ResponseField = LocationQuery.rootField

  data class Location(
    val typename: String,
    val locationFragment: LocationFragment,
  ) {
    override fun toString(): String = """Location(__typename=$typename, locationFragment=$locationFragment)"""
  }

  data class Data(
    val location: Location?,
  ) : TerminalOutcome.TerminalOutcomeKey

  companion object {
    private const val OPERATION_ID: String = "c9abc1621847aff0fe0ec9b0b4c8bf0ccfad7089dbba9c28c6e4b118d8c00971"

    private const val OPERATION_NAME: String = "Location"

    fun document(): String {
      // sizeProfilePhotoS is used only inside LocationShortFragment, as the size argument of the
      // first photo (range limit 1), aliased sizeS.
      return "query Location(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!) { location(id: \$locationId) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"
    }

    private val responseAdapter: Resolver<*> = Adapters.d(LocationAdapter5)

    /**
     * Selections come from app.graphql2.LocationQuery2, so editing the document string alone does
     * not change them.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(app.graphql2.LocationQuery2.INSTANCE.selections).build()
  }
}
