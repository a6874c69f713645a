package co.solvilix.android.threeds.events

/**
 * RuntimeErrorEvent identify that runtime error have happened
 * to recommend the termination of this transaction ends early as error.
 *
 * @property errorCode Code of the runtime error
 * @property errorMessage Error message describes the cause of error
 */
data class RuntimeErrorEvent(val errorCode: String = "999", val errorMessage: String = "Runtime Exception") : Exception()
