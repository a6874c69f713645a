/*
 * Reads and writes the data of CurrentUserRejectBusinessMutation, one key wrapped by Adapters.obj
 * with true and then Adapters.nullable. Unlike the required fields in the other adapters here,
 * nothing fails when the key is missing: the result simply stays null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRejectBusinessMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data of CurrentUserRejectBusinessMutation: the nullable currentuser_reject_business object,
 * read by TypenameFragmentAdapter5.
 */
object CurrentUserRejectBusinessAdapter : Resolver<CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData> {
  private val RESPONSE_NAMES = listOf("currentuser_reject_business")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData {
    var currentuserRejectBusiness: CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only accepted name; any other result ends the loop, and a repeated key
        // keeps the last object read.
        0 -> currentuserRejectBusiness = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter5, true))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData(currentuserRejectBusiness)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserRejectBusinessMutation.CurrentUserRejectBusinessData) {
    // The key is written on every call, whether the result is null or not, so a later read always
    // finds it.
    writer.name("currentuser_reject_business")
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter5, true))
        .accept(writer, customScalarAdapters, value.currentuserRejectBusiness)
  }
}
