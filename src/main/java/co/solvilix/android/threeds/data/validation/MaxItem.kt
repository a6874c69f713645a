package co.solvilix.android.threeds.data.validation

/**
 * Gives the most items the list field may hold; [Validator] checks it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class MaxItem(val size: Int)
