package co.solvilix.android.threeds.data.conditional

import kotlin.reflect.KClass

/**
 * Names the [Conditionable] that checks the rules between the fields of the annotated model.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Conditional(val using: KClass<*>)
