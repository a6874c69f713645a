/*
 * Converts between the JSON of an acknowledge result and its Invest_follow_security_acknowledge
 * model. resolve walks the object's fields by name into three locals and builds the model once
 * selectName stops matching a listed name. accept writes the same three fields back in a fixed
 * order. Nested user data goes through IdAndUnacknowledgedCountAdapter in both directions, and
 * acknowledged_time goes through the Calendar adapter registered for DateType, so reading and
 * writing stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object AcknowledgedUserAdapter : Resolver<app.graphql3.InvestFollowSecurityAcknowledgeMutation.Invest_follow_security_acknowledge> {
   /**
    * The positions in this list are what selectName returns, so branches 0, 1 and 2 below must
    * keep this order; reordering the list silently swaps fields.
    */
   private val RESPONSE_NAMES = listOf("id","acknowledged_time","user")

   override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql3.InvestFollowSecurityAcknowledgeMutation.Invest_follow_security_acknowledge {
      var id: String? = null
      var acknowledgedTime: Calendar? = null
      var user: app.graphql3.InvestFollowSecurityAcknowledgeMutation.User? = null
      while(true) {
         // A listed name that appears twice in the input is assigned again, so its last occurrence
         // wins.
         when(reader.selectName(RESPONSE_NAMES)) {
            0 -> id = Adapters.StringAdapter.resolve(reader,customScalarAdapters)
            1 -> acknowledgedTime = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,customScalarAdapters)
            2 -> user = Adapters.obj(IdAndUnacknowledgedCountAdapter).resolve(reader,customScalarAdapters)
            else -> {
               // id and user start as null and have no default, so an object lacking either is
               // reported through CoroutineFailures.fail with that field's name; acknowledged_time
               // may stay null.
               if(id == null) {
                  CoroutineFailures.fail(reader,"id")
               }

               if(user == null) {
                  CoroutineFailures.fail(reader,"user")
               }

               return app.graphql3.InvestFollowSecurityAcknowledgeMutation.Invest_follow_security_acknowledge(id = id, acknowledged_time = acknowledgedTime, user = user)
            }
         }
      }
   }

   override fun accept(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters,value: app.graphql3.InvestFollowSecurityAcknowledgeMutation.Invest_follow_security_acknowledge) {
      writer.name("id")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.id)
      writer.name("acknowledged_time")
      Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer,customScalarAdapters,value.acknowledged_time)
      writer.name("user")
      Adapters.obj(IdAndUnacknowledgedCountAdapter).accept(writer,customScalarAdapters,value.user)
   }
}
