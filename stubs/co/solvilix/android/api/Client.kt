// Stands in for the payment gateway SDK's client (co.solvilix.android.api.Client), whose server can't be had here:
// it checks the card fields of a request on the device, as the SDK does before it sends anything, and then reports
// that the gateway can't be reached. It never creates a token, so no card is saved and no payment passes.
package co.solvilix.android.api

import android.os.Handler
import android.os.Looper
import java.net.ConnectException

class Client(private val publicKey: String) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The listener is called on the main thread, as the callers update their views from it. */
    fun <T : Any> send(request: Request<T>, listener: RequestListener<T>) {
        val error = request.validate()
            ?: ConnectException("The payment gateway can't be reached (key $publicKey)")
        mainHandler.post { listener.onRequestFailed(error) }
    }
}
