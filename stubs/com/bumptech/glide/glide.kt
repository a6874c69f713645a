// Stands in for com.bumptech.glide.Glide under the obfuscated name the tree calls it by (c_2: B with(View),
// C with(Fragment), D with(FragmentActivity)): hands on to the served Glide.
package com.bumptech.glide

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object c_2 {
    @JvmStatic fun B(view: View): RequestManager = Glide.with(view)
    @JvmStatic fun C(fragment: Fragment): RequestManager = Glide.with(fragment)
    @JvmStatic fun D(activity: FragmentActivity): RequestManager = Glide.with(activity)
}
