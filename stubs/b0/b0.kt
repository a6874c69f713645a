// Stands in for androidx.core.content.ContextCompat under the names the tree calls it by (b0.a_2: d getColor,
// f getDrawable, l registerReceiver): each hands on to the served
// androidx.core.
package b0

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic fun d(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun f(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    @JvmStatic fun l(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? =
        ContextCompat.registerReceiver(context, receiver, filter, flags)
}
