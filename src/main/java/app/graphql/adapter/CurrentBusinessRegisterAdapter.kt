/*
 * Reads and writes the data of a CurrentBusinessRegisterMutation, whose only field is
 * currentbusiness_register. Both directions run that field through TypedObjectAdapter2, wrapped by
 * obj(true) and then nullable(), so the field may be null in either direction.
 */
package app.graphql.adapter

import app.graphql3.CurrentBusinessRegisterMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object CurrentBusinessRegisterAdapter : Adapter<CurrentBusinessRegisterMutation.Data> {
  private val RESPONSE_NAMES = listOf("currentbusiness_register")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBusinessRegisterMutation.Data {
    var currentbusinessRegister: CurrentBusinessRegisterMutation.CurrentBusinessRegisterField? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentbusinessRegister = TypedObjectAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the required fields elsewhere, an absent currentbusiness_register is not handed to
    // missingField. The variable stays null and Data is built with null.
    return CurrentBusinessRegisterMutation.Data(
      currentbusinessRegister = currentbusinessRegister,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentBusinessRegisterMutation.Data,
  ) {
    writer.name("currentbusiness_register")
    TypedObjectAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentbusinessRegister)
  }
}
