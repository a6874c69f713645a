/*
 * Describes the RecentLocationSave mutation, which sends one required location ID and gets back a
 * single Boolean. write() hands the instance to LocationInputAdapter for the variable, while the
 * companion holds the shared adapter, the response-field tree and the query text.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.LocationInputAdapter
import app.graphql.adapter.RecentLocationSaveAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType

/**
 * locationId is a non-null String because the document declares $locationId as ID!. It is the only
 * state, so equality, hashing and toString rest on it alone.
 */
class RecentLocationSaveMutation(
  val locationId: String
) : ContextState {

  override fun document(): String = RecentLocationSaveDocument.document()

  override fun resolver(): Resolver<*> = variablesAdapter

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // LocationInputAdapter receives this whole instance, and withDefaults is passed through
    // unchanged.
    LocationInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun fields() = responseFields

  override fun name() = "RecentLocationSave"

  /**
   * A fixed hex constant; nothing here derives it from the document text.
   */
  override fun operationId(): String = "799e5982f46177eedd8e2661cc44fb52c0c4349ba14bd3df81fd556862c3bd13"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecentLocationSaveMutation) return false

    if (locationId != other.locationId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = locationId.hashCode()
    return result
  }

  override fun toString(): String = "RecentLocationSaveMutation(locationId=$locationId)"

  /**
   * The Boolean is non-null, so this model has no case for a missing recent_location_save value.
   */
  data class RecentLocationSaveData(
    val recentLocationSave: Boolean
  ) : ContextState.ContextStateKey {
    override fun toString(): String = "Data(recent_location_save=$recentLocationSave)"
  }

  companion object RecentLocationSaveDocument {
    private val variablesAdapter: Resolver<*> = Adapters.obj(RecentLocationSaveAdapter)

    /**
     * The fully qualified app.graphql2 name is needed because the class in this file has the same
     * simple name.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", MutationType.type).selections(app.graphql2.RecentLocationSaveMutation.INSTANCE.recentLocationSaveMutation)
        .build()

    fun document(): String = "mutation RecentLocationSave(${'$'}locationId: ID!) { recent_location_save(id: ${'$'}locationId) }"
  }
}
