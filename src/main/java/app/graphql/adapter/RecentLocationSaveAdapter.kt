/*
 * Reads and writes RecentLocationSaveMutation.RecentLocationSaveData, a single Boolean under
 * recent_location_save handled by n4.b_2.f.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationSaveMutation

object RecentLocationSaveAdapter: n4.a_2<RecentLocationSaveMutation.RecentLocationSaveData> {
    
    private val TYPE_NAMES = listOf("recent_location_save")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): RecentLocationSaveMutation.RecentLocationSaveData {
        
        // Starts null so the check after the loop can tell a missing key from a false value, since
        // a false read leaves it non-null.
        var recentLocationSave: Boolean? = null
        while (true) {
            when (reader.a1(TYPE_NAMES)) {
                0 -> recentLocationSave = n4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        if (recentLocationSave == null) n4.f_2.a(reader, "recent_location_save")
        return RecentLocationSaveMutation.RecentLocationSaveData(recentLocationSave)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: RecentLocationSaveMutation.RecentLocationSaveData) {
        writer.p0("recent_location_save")
        n4.b_2.f.b(writer, customScalarAdapters, value.recentLocationSave)
    }
}
