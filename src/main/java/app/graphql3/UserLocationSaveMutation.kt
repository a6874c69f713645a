/*
 * Carries a latitude and a longitude for the UserLocationSave mutation, and these two values are
 * its only per-instance state. The query text, name, adapter and root field live in the companion
 * and are shared by all instances. d is the one override that reads the coordinates, by handing
 * this instance to LocationVariablesWriter.
 */
package app.graphql3

import app.graphql.adapter.LocationVariablesWriter
import app.graphql.adapter.UserLocationSaveDataAdapter
import app.schema.MutationType
import app.graphql2.UserLocationSaveMutation as UserLocationSaveSelections
import app.coroutine.context.obj

data class UserLocationSaveMutation(
  val latitude: Double,
  val longitude: Double,
) : n4.r0_2<UserLocationSaveMutation.Data> {
	
  companion object {
  	val code = "c8af80ac266126277ab6bb93ec31009e10da3a8fc0bb42ce789b1ad6e30161f2"
    /**
     * The query declares the arguments as Latitude and Longitude scalars, while the properties are
     * plain Double. user_location_save has no selection set, so its result is a single scalar,
     * which Data holds as a Boolean.
     */
    val message: String
      get() = "mutation UserLocationSave(${'$'}latitude: Latitude!, ${'$'}longitude: Longitude!) { user_location_save(latitude: ${'$'}latitude, longitude: ${'$'}longitude) }"
    val name = "UserLocationSave"
    // Object adapter that reads the response data
    private val adapter: n4.a_2<Data> = UserLocationSaveDataAdapter.obj()
    // "data" root field of the mutation type with the operation's selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(UserLocationSaveSelections.INSTANCE.selections).c()
  }
  
  data class Data(
    val userLocationSave: Boolean,
  ) : n4.r0_2.a_2 {
  	
  }
  
  override fun b(): String = code
  
  override fun c(): String = message
  
  override fun name(): String = name
  
  override fun a(): n4.a_2<Data> = adapter
  
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
  	LocationVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }
  
  override fun e(): n4.r_2 = rootField
  
}
