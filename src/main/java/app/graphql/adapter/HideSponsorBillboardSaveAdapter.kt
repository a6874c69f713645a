/*
 * Reads and writes HideSponsorBillboardSaveMutation.Data around its one nested field,
 * hide_sponsor_billboard_save. The nested object is handled by the adapter from TargetAdapter2.c()
 * in both directions, so read and write stay symmetric.
 */
package app.graphql.adapter

import app.graphql3.HideSponsorBillboardSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.c
import r4.f_2
import r4.h_2

object HideSponsorBillboardSaveAdapter : a_2<HideSponsorBillboardSaveMutation.Data> {
    private val RESPONSE_NAMES = listOf("hide_sponsor_billboard_save")

    override fun a(reader: f_2, customScalarAdapters: a0_2): HideSponsorBillboardSaveMutation.Data {
        var hideSponsorBillboardSave: HideSponsorBillboardSaveMutation.HideSponsorBillboardSave? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // The loop keeps going while reader.a1 returns 0 and stops on any other index, so
                // a repeated key overwrites the earlier value.
                0 -> hideSponsorBillboardSave = TargetAdapter2.c().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key does not give a null field: the value comes from n4.f_2.a called with
        // "hide_sponsor_billboard_save".
        return HideSponsorBillboardSaveMutation.Data(
            hideSponsorBillboardSave = hideSponsorBillboardSave ?: n4.f_2.a(reader, "hide_sponsor_billboard_save")
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: HideSponsorBillboardSaveMutation.Data) {
        writer.p0("hide_sponsor_billboard_save")
        TargetAdapter2.c().b(writer, customScalarAdapters, value.hideSponsorBillboardSave)
    }
}
