/*
 * Builds the dialog URI from an action and its parameters at construction and hands it to the base
 * adapter. "oauth" maps to oauth/authorize, and any other action maps to <graph
 * version>/dialog/<action> on the dialog authority.
 */
package app.referrer

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk

class WebDialog(
  action: String,
  parameters: Bundle?,
) : AccountFieldsAdapter(action, parameters) {
  init {
    val params = parameters ?: Bundle()

    setUri(buildUri(action, params))
  }

  companion object {
    fun buildUri(
      action: String,
      parameters: Bundle?,
    ): Uri =
      if (action == "oauth") {
        BusinessUtil.buildUri(ServerHosts.dialogAuthority(), "oauth/authorize", parameters)
      } else {
        BusinessUtil.buildUri(ServerHosts.dialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, parameters)
      }
  }
}
