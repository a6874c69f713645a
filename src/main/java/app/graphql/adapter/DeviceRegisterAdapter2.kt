/*
 * Converts the top-level data of CurrentUserRegisterMutation. It carries three results:
 * registerFull, device_register and currentuser_heartbeat_save. resolve fills one local per field
 * as names arrive in any order, then checks the required ones while building Data. accept writes
 * all three in list order with the same adapters. For the last two fields the Kotlin property
 * names differ from the JSON keys, so the key strings in accept must stay in step with
 * FIELD_NAMES.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeviceRegisterAdapter2 : Resolver<CurrentUserRegisterMutation.Data> {
  /**
   * The index order here fixes the when branches: 0 is registerFull, 1 is device_register and 2 is
   * currentuser_heartbeat_save.
   */
  private val FIELD_NAMES: List<String> = listOf("registerFull", "device_register", "currentuser_heartbeat_save")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserRegisterMutation.Data {
    var registerFull: CurrentUserRegisterMutation.RegisterFull? = null
    var deviceRegister: Boolean? = null
    var currentuserHeartbeatSave: CurrentUserRegisterMutation.CurrentuserHeartbeatSave? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> registerFull = Adapters.nullable(Adapters.notNull(SourceTypenameAdapter, true)).resolve(reader, customScalarAdapters)
        1 -> deviceRegister = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> currentuserHeartbeatSave = Adapters.notNull(IdAdapter13).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // registerFull may stay null. device_register and currentuser_heartbeat_save are required, and
    // each goes to CoroutineFailures.missingField when its key never appeared.
    return CurrentUserRegisterMutation.Data(
      registerFull = registerFull,
      deviceRegister = deviceRegister ?: CoroutineFailures.missingField(reader, "device_register"),
      currentuserHeartbeatSave = currentuserHeartbeatSave
          ?: CoroutineFailures.missingField(reader, "currentuser_heartbeat_save")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserRegisterMutation.Data,
  ) {
    writer.name("registerFull")
    Adapters.nullable(Adapters.notNull(SourceTypenameAdapter, true)).accept(writer, customScalarAdapters, value.registerFull)

    writer.name("device_register")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.deviceRegister)

    writer.name("currentuser_heartbeat_save")
    Adapters.notNull(IdAdapter13).accept(writer, customScalarAdapters, value.currentuserHeartbeatSave)

  }
}
