package co.solvilix.android.threeds.data.validation

/**
 * Gives the longest the string field may be; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class MaxLength(val length: Int)
