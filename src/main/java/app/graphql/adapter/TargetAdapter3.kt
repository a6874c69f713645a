/*
 * Maps HideSponsorSaveMutation.Hide_sponsor_save, whose only field, target, is converted by
 * IdObjectAdapter wrapped in b_2.c. write emits the "target" key followed by the encoded object.
 * Reading goes through buildHideSponsorSaveMutationHideSponsorSave, which loops until reader.a1
 * yields something other than 0.
 */
package app.graphql.adapter

import app.graphql3.HideSponsorSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [HideSponsorSaveMutation.Hide_sponsor_save]
 */
internal object TargetAdapter3 : a_2<HideSponsorSaveMutation.Hide_sponsor_save> {
    private val RESPONSE_NAMES = listOf(
        "target"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: HideSponsorSaveMutation.Hide_sponsor_save,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): HideSponsorSaveMutation.Hide_sponsor_save = buildHideSponsorSaveMutationHideSponsorSave(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: HideSponsorSaveMutation.Hide_sponsor_save,
    ) {
        writer.p0("target")
        b_2.c(IdObjectAdapter).b(writer, customScalarAdapters, value.target)
    }

    private fun buildHideSponsorSaveMutationHideSponsorSave(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): HideSponsorSaveMutation.Hide_sponsor_save {
        var target: HideSponsorSaveMutation.Target? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Reading repeats the same b_2.c(IdObjectAdapter) wrapping as write, so both sides
                // agree on the shape of target.
                0 -> target = b_2.c(IdObjectAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a target in the input, the value comes from n4.f_2.a with "target", so the
        // constructor is never given null.
        return HideSponsorSaveMutation.Hide_sponsor_save(
            target = target ?: n4.f_2.a(reader, "target")
        )
    }
}
