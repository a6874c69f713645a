/*
 * Writes the single follow variable of the follow-security mutation. The whole input object goes
 * to InvestSecurityActionInputAdapter through Adapters.obj, and the caller supplies the
 * surrounding object.
 */
package app.graphql.adapter

import app.adapter2.InvestSecurityActionInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.InvestFollowSecuritySaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object FollowVariablesAdapter {
        fun write(writer: JsonWriter, value: InvestFollowSecuritySaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
            writer.name("follow")
            Adapters.obj(InvestSecurityActionInputAdapter).toJson(writer, customScalarAdapters, value.follow)
        }
    }
