/*
 * Reads and writes BanAccountSaveMutation.BanAccountSaveResult. It pairs a target object, handled
 * by ActorAdapter2 under n4.b_2.c(..., true), with a BanAction handled by RawTagAdapter. Both
 * fields fall back to n4.f_2.a when missing on the read side.
 */
package app.graphql.adapter

import app.adapter2.RawTagAdapter
import app.graphql3.BanAccountSaveMutation.BanAccountSaveResult
import app.graphql3.BanAccountSaveMutation.Target
import app.schema.BanAction

internal object TargetActionAdapter : n4.a_2<BanAccountSaveResult> {
    private val RESPONSE_NAMES = listOf(
        "target",
        "action"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): BanAccountSaveResult {
        var target: Target? = null
        var action: BanAction? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> target = n4.b_2.c(ActorAdapter2, true).a(reader, customScalarAdapters)
                // Index 1 matches "action" in RESPONSE_NAMES, so reordering that list would change
                // which adapter reads which field.
                1 -> action = RawTagAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return BanAccountSaveResult(
            target = target ?: n4.f_2.a(reader, "target"),
            action = action ?: n4.f_2.a(reader, "action")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: BanAccountSaveResult
    ) {
        writer.p0("target")
        // The same n4.b_2.c(ActorAdapter2, true) wrapping used for reading target is used again
        // for writing it.
        n4.b_2.c(ActorAdapter2, true).b(writer, customScalarAdapters, value.target)
        writer.p0("action")
        RawTagAdapter.write(writer, customScalarAdapters, value.action)
    }
}
