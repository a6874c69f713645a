package co.solvilix.android.threeds.data.models

import android.os.Parcelable
import co.solvilix.android.threeds.data.conditional.Conditional
import co.solvilix.android.threeds.data.conditional.MessageExtensionConditional
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * An extension carried by a 3DS message.
 *
 * @property criticalityIndicator whether a receiver that does not know the extension must fail.
 * @property data the extension's own data.
 */
@Parcelize
@Conditional(using = MessageExtensionConditional::class)
data class MessageExtension(
    val criticalityIndicator: Boolean = false,
    val data: @RawValue Map<String, Any>? = null
) : Parcelable
