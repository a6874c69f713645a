// Stands in for androidx.recyclerview.widget classes under the obfuscated names the tree uses (w_2
// SimpleItemAnimator, p_2 ListAdapter, g_2 DefaultItemAnimator with its onChangeFinished hook as M): typealiases
// and a thin subclass of the served RecyclerView.
package androidx.recyclerview.widget

typealias w_2 = SimpleItemAnimator
typealias p_2 = ListAdapter<*, *>

open class g_2 : DefaultItemAnimator() {
    open fun M(holder: RecyclerView.ViewHolder?, oldItem: Boolean) {}
    override fun onChangeFinished(item: RecyclerView.ViewHolder?, oldItem: Boolean) = M(item, oldItem)
}
