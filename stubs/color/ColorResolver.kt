// Stands in for androidx.core.content.ContextCompat, which the tree names color.ColorResolver
// (also under the packages compat, app.color, colors, b0, ...; their imports point here).
package color

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorResolver {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun resolveColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun resolve(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun resolveDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

fun Context.getColorFromRes(id: Int): Int = ContextCompat.getColor(this, id)
