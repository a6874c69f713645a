/*
 * Defines a GraphQL mutation that saves a location by id and reads the saved location back as a
 * LocationFragment. The client calls serializeVariables to write locationId and sizeProfilePhotoS,
 * then sends the mutation. The reply is parsed by the adapter that adapter() returns. The
 * companion object holds the fixed parts: the parser, the operation id, the document text and the
 * root field whose selections describe the reply.
 */
package app.graphql3

import app.feed12.LocationFragment
import app.graphql.adapter.CurrentPageSaveLocationAdapter
import app.graphql.adapter.LocationIdWriter
import app.graphql2.LocationSaveSelections
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * sizeProfilePhotoS is not an argument of the mutation field; the document uses it only inside
 * LocationShortFragment, to choose the size of the first photo.
 */
data class CurrentPageSaveLocationMutation(
  val locationId: String,
  val sizeProfilePhotoS: PhotoSize,
) : Mutation<CurrentPageSaveLocationMutation.Data> {
  override fun adapter(): Adapter<Data> = RESOLVER

  override fun id(): String = OPERATION_ID

  override fun document(): String = Document.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Hands the whole instance to LocationIdWriter, which writes the variables from it;
    // withDefaults is passed on unchanged.
    LocationIdWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = RESPONSE_FIELD

  /**
   * Must match the operation name in the document text, "CurrentPageSaveLocation".
   */
  override fun name(): String = "CurrentPageSaveLocation"

  /**
   * The field is nullable, so a reply with a null result still parses; check it for null before
   * reading locationFragment.
   */
  data class Data(
    val currentpage_save_location: Currentpage_save_location?,
  ) : Mutation.Data

  data class Currentpage_save_location(
    val __typename: String,
    val locationFragment: LocationFragment,
  )

  companion object Document {
    /**
     * obj() wraps the adapter so the reply is read as one JSON object; it is built once, when the
     * companion is first used.
     */
    private val RESOLVER: Adapter<Data> = CurrentPageSaveLocationAdapter.obj()

    private const val OPERATION_ID: String =
        "c0156dba32ff295718db526e19518e5abd5032ff9d08b07c17de829e56b7266e"

    fun document(): String =
        "mutation CurrentPageSaveLocation(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!) { currentpage_save_location(location: \$locationId) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"

    /**
     * Names the root "data" on the mutation type and takes its selections from
     * LocationSaveSelections, which must describe the same shape as the document text.
     */
    private val RESPONSE_FIELD: CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type,
    ).selections(
        selections = LocationSaveSelections.INSTANCE.querySelections,
    ).build()
  }
}
