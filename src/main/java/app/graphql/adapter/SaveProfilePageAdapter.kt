/*
 * Reads and writes CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData, whose single
 * field is delegated to TypenameHolderAdapter wrapped by n4.b_2.c and then n4.b_2.b. No
 * missing-field check follows the loop, so when the name never turns up, the result holds null for
 * that field.
 */
package app.graphql.adapter

import app.graphql3.CurrentPageSaveProfileTelMutation

object SaveProfilePageAdapter : n4.a_2<CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData> {
    /**
     * This underscore form, currentpage_save_profile, is the name that must match the one
     * writeFields passes to p0.
     */
    private val RESPONSE_NAMES = listOf("currentpage_save_profile")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData {
        var currentpageSaveProfile: CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> currentpageSaveProfile = n4.b_2.b(n4.b_2.c(TypenameHolderAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData(currentpageSaveProfile)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileData) {
        writer.p0("currentpage_save_profile")
        n4.b_2.b(n4.b_2.c(TypenameHolderAdapter, true)).b(writer, customScalarAdapters, value.currentPageSaveProfile)
    }
}
