/*
 * Models one ZalreVio edit record. The typename, id, update time (a java.util.Calendar) and
 * updater account are required, while the photo and introduction views may be null. As a data
 * class, its equality compares all six values.
 */
package app.feed12

import java.util.Calendar

data class OtherZalreVioFragment(
    val typename: kotlin.String,
    val id: kotlin.String,
    val updatedTime: Calendar,
    val updater: ZalreVioEditModels.UpdaterAccount,
    val onZalreVioEditPhoto: ZalreVioEditModels.ZalreVioEditPhoto?,
    val onZalreVioEditIntroduction: ZalreVioEditModels.ZalreVioEditIntroduction?,
) : ZalreVioEditModels {

    // Prints the GraphQL field names rather than the property names.
    override fun toString(): kotlin.String =
        "OtherZalreVioFragment(__typename=$typename, id=$id, updated_time=$updatedTime, updater=$updater, " +
            "onZalreVioEditPhoto=$onZalreVioEditPhoto, onZalreVioEditIntroduction=$onZalreVioEditIntroduction)"
}
