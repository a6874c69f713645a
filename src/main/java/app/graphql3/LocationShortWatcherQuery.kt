/*
 * Describes the LocationShortWatcher GraphQL query, which fetches one location by id with the
 * LocationShortFragment fields. LocationInputAdapter3 writes the two constructor values as
 * variables, and the overrides return the id, name and document constants. Responses are read
 * through obj(NullableLocationAdapter) into Data, whose location may be null.
 */
package app.graphql3

import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.LocationShortFragment
import app.graphql.adapter.LocationInputAdapter3
import app.graphql.adapter.NullableLocationAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * locationId fills $locationId. sizeProfilePhotoS fills the size(size:) alias on the single photo
 * that range(limit: 1) requests.
 */
data class LocationShortWatcherQuery(
  val locationId: String,
  val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    LocationInputAdapter3.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Resolver<Data> {
    return adapter
  }

  override fun rootField(): ResponseField {
    return dataField
  }

  /**
   * location is nullable, so callers have to handle a response that carries no location.
   */
  data class Data(
    val location: Location?,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * Pairs the location's __typename with its LocationShortFragment fields, as the document's
   * __typename ...LocationShortFragment selection asks.
   */
  data class Location(
    val __typename: String,
    val locationShortFragment: LocationShortFragment,
  )

  companion object {
    /**
     * Takes its selections from the app.graphql2 LocationQuery3 instance's locationSelections,
     * under the field named data on the query type.
     */
    private val dataField = ResponseFieldBuilder(
        name = "data",
        type = FieldKeys.queryType
    ).selections(app.graphql2.LocationQuery3.INSTANCE.locationSelections).build()

    const val OPERATION_ID: String = "93a917ff8cc92b97505ccbf3e70ca1a38c4cafaca78829bc58f80d92b67bd2b8"

    /**
     * Escaped dollars keep Kotlin from expanding the variable names. PhotoFragment is appended
     * because LocationShortFragment spreads it for the photo sizes.
     */
    val OPERATION_DOCUMENT: String = "query LocationShortWatcher(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!) { location(id: \$locationId) { __typename ...LocationShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }"

    const val OPERATION_NAME: String = "LocationShortWatcher"

    private val adapter: Resolver<Data> = obj(NullableLocationAdapter)
  }
}
