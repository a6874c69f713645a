/*
 * Defines the DeviceRegister mutation, which sends one device id and reads back a single Boolean
 * from device_register.
 */
package app.graphql3

import app.graphql.adapter.DeviceInputAdapter
import app.graphql.adapter.DeviceRegisterAdapter
import app.graphql2.DeviceRegisterMutation as DeviceRegisterMutationSelections
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

data class DeviceRegisterMutation(
  val deviceId: String
) : r0_2<DeviceRegisterMutation.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * DeviceInputAdapter writes deviceId as the $deviceId variable, with withDefaults passed through
   * unchanged.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) = DeviceInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  override fun a(): a_2<Data> = adapter

  override fun e(): r_2 = rootField

  /**
   * deviceRegister is a non-null Boolean, so every parsed response carries a value for it.
   */
  data class Data(
    val deviceRegister: Boolean
  ) : n4.r0_2.a_2

  companion object {
    val OPERATION_NAME: String = "DeviceRegister"

    val OPERATION_ID: String = "95ac6a596845cc2ac6caa134856dbd8a8a1687c48a64bc33e89b58977a7ecdda"

    val QUERY_DOCUMENT: String = """mutation DeviceRegister(${'$'}deviceId: ID!) { device_register(id: ${'$'}deviceId) }"""

    private val adapter: a_2<Data> = DeviceRegisterAdapter.d()

    /**
     * Root field named data on the mutation type, with selections taken from the imported
     * DeviceRegisterMutationSelections object.
     */
    private val rootField: r_2 = r_2.a_2("data",
        Columns.mutationType).e(DeviceRegisterMutationSelections.INSTANCE.selections).c()
  }
}
