/*
 * Walks every member property of a model by reflection and applies the checks named by annotations
 * on its backing fields, throwing SDKProtocolException at the first failure. List elements, and
 * values whose exact class is MessageExtension or ImageInfo, are descended into before the
 * parent's own annotation checks. Once all properties pass, ConditionalInvocation runs on the
 * instance.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.data.ImageInfo
import co.solvilix.android.threeds.data.conditional.ConditionalInvocation
import co.solvilix.android.threeds.data.models.MessageExtension
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

internal class Validator {
    /**
     * validate matches these by exact class, so subclasses of these types are not descended into.
     */
    private val validatableClasses: List<Class<*>> by lazy {
        listOf(
            MessageExtension::class.java,
            ImageInfo::class.java
        )
    }

    fun <T> validate(instance: T) {
        @Suppress("UNCHECKED_CAST")
        val properties = (instance as Any)::class.memberProperties as Collection<KProperty1<T, *>>
        // Only fields declared on the instance's own class are searched, so annotations on
        // superclass fields are not seen.
        val declaredFields = instance.javaClass.declaredFields

        for (property in properties) {
            // Null values skip every check below, including NotEmpty and UUID.
            val propertyValue = property.get(instance) ?: continue

            // Nested models are validated recursively.
            if (propertyValue is List<*>) {
                propertyValue.filterNotNull().forEach {
                    validate(it)
                }
            }

            if (validatableClasses.contains(propertyValue.javaClass)) {
                validate(propertyValue)
            }

            // Validation annotations sit on the backing JVM field of the property.
            val field = declaredFields.find { it.name == property.name }
            // Checks run in this fixed order, and the first failure throws. A value breaking both
            // MaxLength and UUID is therefore reported as MaxLength's invalid-format error.
            if (field != null) {
                if (field.isAnnotationPresent(MaxLength::class.java)) {
                    val validation = field.getAnnotation(MaxLength::class.java)
                    validation?.also { MaxLengthValidator(it, instance, property).invoke() }
                }
                if (field.isAnnotationPresent(Length::class.java)) {
                    val validation = field.getAnnotation(Length::class.java)
                    validation?.also { LengthValidator(it, instance, property).invoke() }
                }
                if (field.isAnnotationPresent(UUID::class.java)) {
                    UUIDValidator(instance, property).invoke()
                }
                if (field.isAnnotationPresent(NotEmpty::class.java)) {
                    NotEmptyValidator(instance, property).invoke()
                }
                if (field.isAnnotationPresent(Equal::class.java)) {
                    val validation = field.getAnnotation(Equal::class.java)
                    validation?.also { EqualValidator(it, instance, property).invoke() }
                }
                if (field.isAnnotationPresent(MaxItem::class.java)) {
                    val validation = field.getAnnotation(MaxItem::class.java)
                    validation?.also { MaxItemValidator(it, instance, property).invoke() }
                }
            }
        }

        // This runs last, after nested objects and this instance's annotation checks have all
        // passed.
        ConditionalInvocation<T>().invoke(instance)
    }
}
