/*
 * Describes a GraphQL mutation that saves the hiding of a sponsor billboard for one HideInput and
 * reads back only the id of the affected target. The variables are written through
 * HideInputAdapter2 in d, and the response is read by a resolver built from
 * HideSponsorBillboardSaveAdapter. The nested result classes follow the selection path
 * hide_sponsor_billboard_save, then target, then id.
 */
package app.graphql3

import app.graphql.adapter.HideInputAdapter2
import app.graphql.adapter.HideSponsorBillboardSaveAdapter
import app.graphql2.HideSponsorBillboardMutation
import app.schema.MutationType
import app.schema.HideInput

/**
 * As a data class, two instances are equal exactly when their hideInput values are equal.
 */
data class HideSponsorBillboardSaveMutation(val hideInput: HideInput) :
    n4.r0_2<HideSponsorBillboardSaveMutation.Data> {
    override fun name(): String = "HideSponsorBillboardSave"

    override fun b(): String = "dff2bce927b3a6e831cfbc5abc4bfb531e87c9da723b679b8d7c4cdaead5453e"

    override fun c(): String = query

    override fun a(): n4.a_2<Data> = resolver

    /**
     * Hands the writer and this whole operation to HideInputAdapter2, which serialises the
     * hideInput variable.
     */
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) = HideInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun e() = responseField

    companion object {
        /**
         * Created once in the companion, so every instance shares the same resolver.
         */
        private val resolver: n4.a_2<Data> = n4.b_2.d(HideSponsorBillboardSaveAdapter, false, 1, null)

        private val responseField: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
            .e(HideSponsorBillboardMutation.INSTANCE.selections)
            .c()

        /**
         * The backslashes stop Kotlin from reading $hideInput as a string template, so the literal
         * GraphQL variable stays in the text.
         */
        val query: String
            get() = "mutation HideSponsorBillboardSave(\$hideInput: HideInput!) { hide_sponsor_billboard_save(hide: \$hideInput) { target { id } } }"
    }

    data class Target(val id: String)

    data class HideSponsorBillboardSave(val target: Target)

    /**
     * Root of the response, read as data.hideSponsorBillboardSave.target.id.
     */
    data class Data(val hideSponsorBillboardSave: HideSponsorBillboardSave) : n4.r0_2.a_2
}
