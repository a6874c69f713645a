/*
 * Exposes methods to JavaScript in a WebView and forwards each call unchanged to a
 * WebviewListener.
 */
package app.webview

import android.webkit.JavascriptInterface

class WebviewJsInterface(
    private val listener: WebviewListener,
) {


    interface WebviewListener {
        fun onExit()
        fun onModalDisplayed(modalName: String, isDisplay: Boolean)
        fun onLogEvent(referrer: String)
        fun onLoginDialogRequested(height: String?)
    }

    val interfaceName =  "BranotixWebviewInterface"

    /**
     * WebView calls these on a background thread, not the main thread, so listeners that touch
     * views must switch threads.
     */
    @JavascriptInterface
    fun exit(){
        listener.onExit()
    }

    @JavascriptInterface
    fun logEvent(code: String){
        listener.onLogEvent(code)
    }

    @JavascriptInterface
    fun openLoginDialog(height: String?){
        listener.onLoginDialogRequested(height)
    }

    @JavascriptInterface
    fun onModalDisplay(modalId: String, isDisplay: Boolean){
        listener.onModalDisplayed(modalId, isDisplay)
    }
}
