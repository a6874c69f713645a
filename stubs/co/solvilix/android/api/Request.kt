// Stands in for the payment gateway SDK's request type (co.solvilix.android.api.Request): what Client.send takes.
package co.solvilix.android.api

abstract class Request<T : Any> {
    /** The error that keeps this request from being sent, or null when its fields are fine. */
    abstract fun validate(): Throwable?
}
