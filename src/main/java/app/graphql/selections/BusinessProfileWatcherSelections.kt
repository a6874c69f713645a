package app.graphql.selections

import app.schema.Business
import app.schema.FieldKeys
import app.schema.StringType

/**
 * Selections of BusinessProfileWatcher: business(id: $businessId), its __typename and, on a
 * Business, the BusinessProfileFragment fields.
 */
object BusinessProfileWatcherSelections {
    private val businessFields: List<n4.x_2> = listOf(
        n4.r_2.a_2("__typename", n4.t_2.b(StringType.type)).c(),
        n4.s_2.a_2("Business", listOf("Business")).b(BusinessSelections2.INSTANCE.getFields()).a(),
    )

    val root: List<n4.x_2> = listOf(
        n4.r_2.a_2("business", Business.business)
            .b(listOf(n4.n_2.a_2(FieldKeys.idSelector).b(n4.z_2("businessId")).a()))
            .e(businessFields)
            .c(),
    )
}
