/*
 * Reads the Play install referrer at most until a result is recorded, and reports it only when it
 * mentions fb or facebook. fetchReferrer checks a flag in the SDK's app-event shared preferences.
 * If the flag is unset, requestReferrer opens an InstallReferrerClient connection. Its
 * ReferrerStateListener reads the referrer, calls the callback, sets the flag and closes the
 * connection. An optional CountDownLatch is released on the listener's exit paths; fetchReferrer
 * passes none.
 */
package app.referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.FacebookSdk
import crash.shield.CrashShield
import java.util.concurrent.CountDownLatch

internal object InstallReferrerHelper {
  fun interface ReferrerCallback {
    fun onReferrerReceived(referrerValue: String?)
  }

  private fun isReferrerUpdated(): Boolean =
    FacebookSdk
      .getApplicationContext()
      .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
      .getBoolean("is_referrer_updated", false)

  private fun requestReferrer(
    callback: ReferrerCallback,
    latch: CountDownLatch? = null,
  ) {
    val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()

    try {
      val listener =
        ReferrerStateListener(
          client = referrerClient,
          callback = callback,
          latch = latch,
        )
      referrerClient.startConnection(listener)
    } catch (e: Exception) {
      // If startConnection throws, no listener callback will arrive, so the latch is released here
      // instead.
      latch?.countDown()
    }
  }

  @JvmStatic
  fun fetchReferrer(callback: ReferrerCallback) {
    // The flag is only written after a readable OK response or FEATURE_NOT_SUPPORTED, so any other
    // response code leads to a new request on the next call.
    if (!isReferrerUpdated()) {
      requestReferrer(callback)
    }
  }

  private fun saveReferrerUpdated() {
    val sharedPrefs =
      FacebookSdk
        .getApplicationContext()
        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
    sharedPrefs.edit().putBoolean("is_referrer_updated", true).apply()
  }

  private class ReferrerStateListener(
    private val client: InstallReferrerClient,
    private val callback: ReferrerCallback,
    private val latch: CountDownLatch?,
  ) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
      // When CrashShield reports this listener as crashed, it returns without releasing the latch.
      if (CrashShield.isCrashed(this)) {
        return
      }
      try {
        when (responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            val response =
              try {
                client.installReferrer
              } catch (exception: RemoteException) {
                null
              }
            val referrerUrl = response?.installReferrer
            if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
              callback.onReferrerReceived(referrerUrl)
            }
            if (response != null) saveReferrerUpdated()
          }

          InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
            saveReferrerUpdated()
          }
        }
        // The connection is closed for every response code, including ones not matched above.
        try {
          client.endConnection()
        } catch (e: Exception) {
          // ignored
        }
        latch?.countDown()
      } catch (exception: Throwable) {
        // The latch is released before the crash is recorded, so a waiting thread is not left
        // blocked.
        latch?.countDown()
        CrashShield.recordCrash(exception, this)
      }
    }

    override fun onInstallReferrerServiceDisconnected() {
      latch?.countDown()
    }
  }
}
