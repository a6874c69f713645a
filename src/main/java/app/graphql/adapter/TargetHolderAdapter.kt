/*
 * Converts HideUserSaveMutation's OnHideUser object, whose single required key "target" is handled
 * by TypenameFragmentAdapter7 wrapped by Adapters.obj with true. resolve reads target, checks it,
 * and builds OnHideUser. writeValue writes "target" through the identical wrapper, so both
 * directions share one configuration.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HideUserSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TargetHolderAdapter: Resolver<HideUserSaveMutation.OnHideUser> {

   private val RESPONSE_NAMES = listOf("target")

   override fun resolve(reader: JsonReader, adapters: CustomScalarAdapters): HideUserSaveMutation.OnHideUser {
      var target: HideUserSaveMutation.Target? = null
      while(true) {
         when(reader.selectName(RESPONSE_NAMES)) {
            // The true flag is passed in writeValue as well; changing it in only one place would
            // make reading and writing use different wrappers.
            0 -> target = Adapters.obj(TypenameFragmentAdapter7, true).resolve(reader, adapters)
            else -> break
         }
      }
      // A target that was never seen is reported as "target".
      if(target == null) CoroutineFailures.fail(reader, "target")
      return HideUserSaveMutation.OnHideUser(target)
   }

   override fun accept(writer: JsonWriter, adapters: CustomScalarAdapters, value: HideUserSaveMutation.OnHideUser) = writeValue(writer, adapters, value)

   fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: HideUserSaveMutation.OnHideUser) {
      writer.name("target")
      Adapters.obj(TypenameFragmentAdapter7, true).accept(writer, adapters, value.target)
   }
}
