/*
 * Holds an optional Context and gives its application instance and resource names, falling back to
 * the numeric id when lookup fails.
 */
package app.context2

import android.app.Application
import android.content.Context
import android.content.res.Resources

class AppContextHolder(private val context: Context?) {
    fun getContext() = context

    fun getApplication() = context?.applicationContext as? Application

    /**
     * A missing resource returns the id as a decimal string instead of throwing.
     */
    fun getResourceName(resId: Int): String {
        return try {
            context!!.resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            resId.toString()
        }
    }
}
