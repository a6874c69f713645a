package co.solvilix.android.threeds.data.validation

/**
 * Gives the exact length the string field must have; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Length(val length: Int)
