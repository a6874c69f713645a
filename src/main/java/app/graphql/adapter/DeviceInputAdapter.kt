/*
 * Writes the single "deviceId" variable of a DeviceRegisterMutation under its name, through
 * n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.DeviceRegisterMutation

object DeviceInputAdapter {
    fun write(writer: r4.h_2, value: DeviceRegisterMutation, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("deviceId")
        n4.b_2.a.b(writer, customScalarAdapters, value.deviceId)
    }
}
