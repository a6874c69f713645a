/*
 * Tracks connectivity through a ConnectivityManager callback and shows or hides an internet-error
 * footer to match. register attaches the callback and unregister detaches the same instance, so
 * the two calls must be paired. Between them, onAvailable and onLost refresh the cached connected,
 * Wi‑Fi and cellular flags, then remove or add the footer stored under the INTERNET key using the
 * injected error view factory. Other code polls the flags through the getters.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import context.ContextProvider
import com.branotix.util.dialog.PersistentFooterView

class NetworkMonitor(private val contextProvider: ContextProvider, private val footerView: PersistentFooterView, private val errorViewFactory: ErrorViewFactory) {
  /**
   * Written on the callback thread and read through the getters, so volatile makes the latest
   * value visible to other threads.
   */
  @Volatile private var _connected = false
  @Volatile private var _wifi = false
  private var _cellular = false
  /**
   * The system invokes these methods on its own callback thread, not on the main thread.
   */
  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)
      updateCapabilities(network)
      footerView.unregister(PersistentFooterView.FooterKey.INTERNET)

    }

    override fun onLost(network: Network) {
      super.onLost(network)
      updateCapabilities(network)
      footerView.register(PersistentFooterView.FooterKey.INTERNET, errorViewFactory)
    }
  }

  /**
   * Resolved on first use; if the service is not a ConnectivityManager this is null, and register
   * and unregister then do nothing.
   */
  private val connectivityManager by lazy { contextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }

  private fun updateCapabilities(network: Network) {
    val networkCapabilities = contextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE).let { it as ConnectivityManager }.getNetworkCapabilities(network)
    // Connected means only that the system still reports capabilities for this network, whatever
    // its transport.
    _connected = networkCapabilities != null
    _wifi = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    _cellular = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
  }

  fun getConnected(): Boolean {
    return _connected
  }

  fun getWifi(): Boolean {
    return _wifi
  }

  fun register() {
    // On API 24 and above the callback follows the system default network; below that it matches
    // any network with the internet capability, so it may fire for networks other than the default
    // one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    } else {

      val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

      connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }
  }

  fun unregister() {
    connectivityManager?.unregisterNetworkCallback(networkCallback)
  }

  /**
   * Adds no members; it narrows the footer's view factory type to this monitor's error view.
   */
  interface ErrorViewFactory : PersistentFooterView.ViewFactory
}
