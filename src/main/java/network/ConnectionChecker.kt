/*
 * Reports whether the device's active network uses a cellular, ethernet, Bluetooth or Wi‑Fi
 * transport, answering false whenever the network-state permission is not granted, and offers an
 * intent that opens the system Wi‑Fi settings screen.
 */
package network

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import app.permission.PermissionChecker

class ConnectionChecker(private val permissionChecker: PermissionChecker) {

  fun isConnected(context: Context): Boolean {
    // Without ACCESS_NETWORK_STATE the connectivity service is never queried and the method falls
    // through to false.
    if (permissionChecker.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
      val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetwork
      if (activeNetwork != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
          // A network that has capabilities but none of these four transports also yields false.
          return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
              || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
              || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
              || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
      }
    }
    return false
  }

  /**
   * Built once per checker; callers start it to send the user to the Wi‑Fi settings page.
   */
  val wifiSettingsIntent: Intent = Intent(Settings.ACTION_WIFI_SETTINGS)

}
