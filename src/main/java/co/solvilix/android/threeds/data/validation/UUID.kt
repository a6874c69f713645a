package co.solvilix.android.threeds.data.validation

/**
 * Marks a string field that must hold a UUID in canonical form; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UUID
