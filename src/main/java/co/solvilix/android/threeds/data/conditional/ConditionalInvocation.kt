package co.solvilix.android.threeds.data.conditional

import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.MessageExtension
import kotlin.reflect.full.memberProperties

internal class ConditionalInvocation<T> {
    /**
     * Runs the validator class named by the annotation on the data
     * @param conditional Conditional invoking classes
     */
    private fun invokeConditionalClass(
        conditional: Conditional,
        data: T,
    ) {
        // A `using` class other than these two yields null, so nothing is checked for that object.
        val conditionable =
            when (conditional.using) {
                ChallengeResponseConditional::class -> ChallengeResponseConditional(data as ChallengeResponse)
                MessageExtensionConditional::class -> MessageExtensionConditional(data as MessageExtension)
                else -> null
            }
        conditionable?.invoke()
    }

    /**
     * Data model validations (recursive)
     * @param data data class
     */
    fun invoke(data: T) {
        (data as Any).let {
            // The object's own validator runs before its properties are walked, so outer errors
            // are raised first.
            if (it.javaClass.isAnnotationPresent(Conditional::class.java)) {
                val conditional = it.javaClass.getAnnotation(Conditional::class.java) ?: return
                invokeConditionalClass(
                    conditional,
                    data,
                )
            }
            // Getting properties from the data class and check annotation
            it.javaClass.kotlin.memberProperties.forEach { prop ->
                val value = prop.get(it)

                // Process classes
                value?.let { obj: Any ->
                    if (obj.javaClass.isAnnotationPresent(Conditional::class.java)) {
                        // Only property values whose class carries the annotation are validated
                        // recursively.
                        invoke(obj as T)
                    }
                    // Each list element is passed to invoke, even if its class is unannotated, so
                    // its properties are still walked.
                    if (obj is List<*>) {
                        obj.forEach { invoke(it as T) }
                    }
                }
            }
        }
    }
}
