package co.solvilix.android.threeds.data.validation

/**
 * Marks a string field that must not be blank; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NotEmpty
