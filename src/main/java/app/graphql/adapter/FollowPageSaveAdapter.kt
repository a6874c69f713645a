/*
 * Reads and writes the FollowPageSaveMutation Data, an object with one field, "follow_page_save",
 * whose content FollowActionAdapter handles. No fallback follows the read loop. If the field never
 * appears, followPageSave stays null in the result instead of coming from n4.f_2.a.
 */
package app.graphql.adapter

import app.graphql3.FollowPageSaveMutation.Data as FollowPageSaveData
import app.graphql3.FollowPageSaveMutation.FollowPageSaveFollow

object FollowPageSaveAdapter : n4.a_2<FollowPageSaveData> {
    private val RESPONSE_NAMES = listOf("follow_page_save")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FollowPageSaveData {
        var followPageSave: FollowPageSaveFollow? = null
        // The loop runs while reader.a1 returns 0, the index of the one name in RESPONSE_NAMES. If
        // the field repeats, the last value read wins.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            followPageSave = n4.b_2.b(n4.b_2.d(FollowActionAdapter)).a(reader, customScalarAdapters) as FollowPageSaveFollow?
        }

        return FollowPageSaveData(
                followPageSave = followPageSave
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FollowPageSaveData) {
        value as FollowPageSaveData
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FollowPageSaveData) {
        writer.p0("follow_page_save")
        n4.b_2.b(n4.b_2.d(FollowActionAdapter)).b(writer, customScalarAdapters, value.followPageSave)
    }
}
