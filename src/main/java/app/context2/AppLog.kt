/*
 * Wraps Android's Log.i in a companion function callable without an instance.
 */
package app.context2

import android.util.Log

abstract class AppLog {

	companion object {
		fun info(tag: String, message: String) {
			Log.i(tag, message)
		}
	}
}
