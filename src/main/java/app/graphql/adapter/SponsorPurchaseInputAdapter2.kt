/*
 * Serialises the variables of SponsorPurchaseCreateMutation into the current JSON object, one name
 * and value pair per property. A string id comes first, then two input objects written by
 * ViewInputAdapter and BudgetInputAdapter, then a period written by RawKeyAdapter, and finally six
 * image size variables written by KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.BudgetInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.RawKeyAdapter
import app.adapter2.ViewInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SponsorPurchaseCreateMutation
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("unused")
object SponsorPurchaseInputAdapter2 {
    /**
     * Writes all nine variables unconditionally and in this fixed order; unlike writers that test
     * Optional2.Present, nothing here can be left out.
     */
    fun writeVariables(writer: JsonWriter, value: SponsorPurchaseCreateMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("prototypeId")
        // prototypeId uses the non-null StringAdapter.
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.prototypeId)

        writer.name("sponsorTargetInput")
        // Both input objects go through Adapters.obj, so ViewInputAdapter and BudgetInputAdapter
        // decide their field layout, not this method.
        Adapters.obj(ViewInputAdapter).accept(writer, customScalarAdapters, value.sponsorTargetInput)

        writer.name("purchaseInput")
        Adapters.obj(BudgetInputAdapter).accept(writer, customScalarAdapters, value.purchaseInput)

        writer.name("period")
        // period is the only value here written with RawKeyAdapter.accept. The size variables that
        // follow all use KeyScalarAdapter.writeValue instead.
        RawKeyAdapter.accept(writer, customScalarAdapters, value.period)

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
