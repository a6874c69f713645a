package co.solvilix.android.threeds.data.validation

/**
 * Gives the value the field must print as; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Equal(val value: String)
