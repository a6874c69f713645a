package jalraren

import android.content.Context
import app.fragment2.ContextFragment

/** The base JalraRenFragment names and the tree doesn't hold: a fragment that reaches its host context unwrapped. */
abstract class AdViewHolder : ContextFragment() {

    /** The host's own context, or null while the fragment is detached. */
    fun safeContext(): Context? = unwrapContext()
}
