/*
 * Writes the one id variable of InvestFollowSecurityAcknowledgeMutation as a named string, inside
 * an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql3.InvestFollowSecurityAcknowledgeMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object IdInputAdapter2 {
  fun write(writer: JsonWriter, value: InvestFollowSecurityAcknowledgeMutation, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
