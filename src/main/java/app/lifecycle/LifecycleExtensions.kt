package app.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment

/** LifecycleChecks in the forms the Kotlin callers use: on the activity or fragment, or given it. */
fun Activity.isActivityDestroyed(): Boolean = LifecycleChecks.isActivityDestroyed(this)

@JvmName("isActivityDestroyedOf")
fun isActivityDestroyed(activity: Activity?): Boolean = LifecycleChecks.isActivityDestroyed(activity)

fun Fragment.isFragmentDetached(): Boolean = LifecycleChecks.isFragmentDetached(this)

@JvmName("isFragmentDetachedOf")
fun isFragmentDetached(fragment: Fragment?): Boolean = LifecycleChecks.isFragmentDetached(fragment)

/** The same checks as properties, the form the list fragments read them in. */
val Activity.isActivityDestroyed: Boolean
    @JvmName("activityDestroyed") get() = LifecycleChecks.isActivityDestroyed(this)

val Fragment.isFragmentDetached: Boolean
    @JvmName("fragmentDetached") get() = LifecycleChecks.isFragmentDetached(this)
