/*
 * Converts the heartbeat-save mutation response for the current user. It is a single required
 * object, read and written through IdAdapter4 without the extra n4.b_2.b layer.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserHeartbeatSaveMutation

object HeartbeatSaveAdapter : n4.a_2<CurrentUserHeartbeatSaveMutation.HeartbeatSaveData> {
    private val RESPONSE_NAMES = listOf("currentuser_heartbeat_save")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserHeartbeatSaveMutation.HeartbeatSaveData {
        var currentuser_heartbeat_save: CurrentUserHeartbeatSaveMutation.HeartbeatSave? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> currentuser_heartbeat_save = n4.b_2.c(IdAdapter4, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Because the field is required, a response without currentuser_heartbeat_save leads to a
        // call to n4.f_2.a with that name rather than a Data holding null.
        return CurrentUserHeartbeatSaveMutation.HeartbeatSaveData(
                currentuser_heartbeat_save = currentuser_heartbeat_save ?: n4.f_2.a(reader, "currentuser_heartbeat_save")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserHeartbeatSaveMutation.HeartbeatSaveData) {
        writer.p0("currentuser_heartbeat_save")
        n4.b_2.c(IdAdapter4, false).b(writer, customScalarAdapters, value.currentuser_heartbeat_save)
    }
}
