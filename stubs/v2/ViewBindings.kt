// Stand-in for androidx.viewbinding under the names the generated *Binding classes (app/binding, Java) use:
// ViewBinding and a_2 are androidx.viewbinding.ViewBinding; ViewBindings and b_2 are androidx.viewbinding.ViewBindings,
// whose findChildViewById the bindings call as findChildViewById, findChildView and a. Each hands on to the served class.
package v2

import android.view.View

interface ViewBinding : androidx.viewbinding.ViewBinding

interface a_2 : androidx.viewbinding.ViewBinding

object ViewBindings {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}

object b_2 {
    @JvmStatic
    fun <T : View> a(rootView: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
