package co.solvilix.android.threeds.data.conditional

import co.solvilix.android.threeds.data.models.MessageExtension
import co.solvilix.android.threeds.errors.SDKProtocolException

/**
 * MessageExtensionConditional executes conditional validations
 *
 * @property data Message Extension object
 */
internal class MessageExtensionConditional(override val data: MessageExtension) :
    Conditionable<MessageExtension> {
    companion object {
        private const val MAX_DATA_LENGTH = 8059
    }

    override operator fun invoke() {
        /* Rejects extension data values longer than MAX_DATA_LENGTH
         */
        data.data?.let {
            // Every over-length entry is collected, but a single error is thrown for all of them.
            val exceedData = mutableMapOf<String, Any>()
            it.forEach { (key, value) ->
                if (value.toString().length > MAX_DATA_LENGTH) {
                    exceedData[key] = value
                }
            }
            if (exceedData.size > 0) {
                throw SDKProtocolException
                    .invalidFormat(MessageExtension::data.name)
                    .copy(message = "${MessageExtension::data.name} was exceeded maximum length.")
            }
        }

        /* A critical message extension is treated as not recognised
         */
        if (data.criticalityIndicator) {
            // Any extension marked critical fails, even when its data passed the length check.
            throw SDKProtocolException.criticalMessageExtensionNotRecognised()
        }
    }
}
