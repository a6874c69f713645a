/*
 * Converts an authorization object with two required booleans, can_manage and can_delete, to and
 * from JSON. resolve accepts them in any order and checks that both are present afterwards.
 * writeValue emits them in a fixed order into an object that the caller opens.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ManageDeleteAdapter : Resolver<BusinessShortFragment.Auth> {
    private val RESPONSE_NAMES = listOf(
      "can_manage",
      "can_delete"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessShortFragment.Auth {
      var canManage : Boolean? = null
      var canDelete : Boolean? = null
      // Each matched name stores its value, a repeated key overwrites the earlier value, and any
      // other selectName result stops the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> canManage = BooleanAdapter.resolve(reader, customScalarAdapters)
          1 -> canDelete = BooleanAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // can_manage is checked first, so when both are absent, fail is called with can_manage
      // before can_delete.
      if (canManage == null) {
        fail(reader,"can_manage")
      }

      if (canDelete == null) {
        fail(reader,"can_delete")
      }

      return BusinessShortFragment.Auth(canManage, canDelete)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessShortFragment.Auth) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessShortFragment.Auth) {
        writer.name("can_manage")
        BooleanAdapter.accept(writer, customScalarAdapters, value.can_manage)

        writer.name("can_delete")
        BooleanAdapter.accept(writer, customScalarAdapters, value.can_delete)
    }
}
