// Stands in for the payment gateway SDK's request callback (co.solvilix.android.api.RequestListener).
package co.solvilix.android.api

interface RequestListener<T> {
    fun onRequestSucceed(model: T)

    fun onRequestFailed(throwable: Throwable)
}
