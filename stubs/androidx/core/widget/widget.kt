// Stands in for androidx.core.widget.ImageViewCompat under the obfuscated name the tree calls it by (e_2.c =
// setImageTintList): hands on to the served androidx.core.
package androidx.core.widget

import android.content.res.ColorStateList
import android.widget.ImageView

object e_2 {
    @JvmStatic fun c(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}
