/*
 * Carries one optional Throwable, where null, the default, means no error.
 */
package app.business

data class BusinessPrepareState(val error: Throwable? = null)
