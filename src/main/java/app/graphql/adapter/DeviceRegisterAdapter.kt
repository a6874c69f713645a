/*
 * Converts the device_register mutation result, one required Boolean, between the response and
 * DeviceRegisterMutation.Data.
 */
package app.graphql.adapter

import app.graphql3.DeviceRegisterMutation

object DeviceRegisterAdapter : n4.a_2<DeviceRegisterMutation.Data> {
    private val RESPONSE_NAMES = listOf("device_register")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): DeviceRegisterMutation.Data {
        var deviceRegister: Boolean? = null
        // A repeated device_register field leaves only its last value in deviceRegister.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            deviceRegister = n4.b_2.f.a(reader, customScalarAdapters)
        }
        // If device_register never appears, the Boolean falls back to n4.f_2.a with the reader and
        // that field name.
        return DeviceRegisterMutation.Data(
            deviceRegister = deviceRegister ?: n4.f_2.a(reader, "device_register")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: DeviceRegisterMutation.Data) {
        writer.p0("device_register")
        n4.b_2.f.b(writer, customScalarAdapters, value.deviceRegister)
    }
}
