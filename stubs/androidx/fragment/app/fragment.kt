// Stands in for androidx.fragment.app helpers under the obfuscated names the tree uses: s0_2.a reads the owner
// out of the Lazy that fragment-ktx's viewModels() passes on; k0_2 is FragmentPagerAdapter with the members the
// tree's adapters override and call (c getCount, g instantiateItem, q getItem, i notifyDataSetChanged).
package androidx.fragment.app

import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner

object s0_2 {
    @JvmStatic fun a(owner: Lazy<*>): ViewModelStoreOwner = owner.value as ViewModelStoreOwner
}

@Suppress("DEPRECATION")
abstract class k0_2(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    abstract fun c(): Int
    abstract fun q(position: Int): Fragment
    open fun g(container: ViewGroup, position: Int): Any = super.instantiateItem(container, position)
    fun i() = notifyDataSetChanged()
    override fun getCount(): Int = c()
    override fun getItem(position: Int): Fragment = q(position)
    override fun instantiateItem(container: ViewGroup, position: Int): Any = g(container, position)
}
