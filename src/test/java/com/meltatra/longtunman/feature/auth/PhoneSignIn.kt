package com.meltatra.longtunman.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The app started from its launcher with no user signed in on this device: the splash signs in anonymously, checks the
 * app's version and opens the login screen, where the number is typed and sent, then the code the stand-in "sends" to it
 * ([enter] puts it in the first code box: typed there, by default).
 */
fun signInWithPhone(typed: String, number: String, enter: (EditText, String) -> Unit = { box, code -> box.setText(code) }): Activity {
    FirebaseAuth.getInstance().signOut()
    val activity = open(LoginRegisterNavActivity::class.java, startFromLauncher())
    waitFor("the phone field") { activity.findViewById<EditText?>(R.id.edtPhoneNumber) }.setText(typed)
    click(activity.requireViewById(R.id.btnNext))
    val code = waitFor("the code for $number") {
        ShadowLog.getLogsForTag("FirebaseAuth").lastOrNull { it.msg.contains(number) }?.msg?.takeLast(6)
    }
    enter(waitFor("the code step") { activity.findViewById<EditText?>(R.id.edtOTP1) }, code)
    return activity
}

/**
 * Signs the device in as the holder of [number] through the firebase-auth stand-in's own calls, as the login screen
 * does: the code it "sends" is read from the log.
 */
fun signInAs(number: String) {
    var verificationId: String? = null
    PhoneAuthProvider.verifyPhoneNumber(
        PhoneAuthOptions.newBuilder().setPhoneNumber(number).setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(exception: FirebaseException) = throw exception
            override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                verificationId = id
            }
        }).build()
    )
    val code = waitFor("the code for $number") {
        ShadowLog.getLogsForTag("FirebaseAuth").lastOrNull { it.msg.contains(number) }?.msg?.takeLast(6)
    }
    FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
}

/**
 * The holder of [number] signed in on this device, and the app started from its launcher as a returning user starts
 * it: the splash resumes the session and opens the main screen. Gives the main screen's intent.
 */
fun signIn(number: String): Intent {
    signInAs(number)
    return startFromLauncher().also { check(it.component?.className == MainActivity::class.java.name) { "the start went to ${it.component}" } }
}

/**
 * The app started from its launcher (or from [intent], as a notification's tap starts it), as a returning user starts
 * it: the splash resumes the session and hands on. The splash holds its first frame back until it is ready, so frames
 * come only as the clock moves on. Gives the screen it opened.
 */
fun startFromLauncher(intent: Intent? = null): Intent {
    ShadowChoreographer.setPaused(true)
    val next = try {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("the screen after the splash", STEP) { shadowOf(app).nextStartedActivity }
    } finally {
        ShadowChoreographer.setPaused(false)
    }
    // A frame the splash asked for while frames were held is still to come, and the next screen's frames wait for it:
    // the clock moves on past it.
    shadowOf(Looper.getMainLooper()).idleFor(STEP)
    return next
}

/** The screen of [intent], opened (the signed-in user's session is the one the app's start resumed). */
fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

/** A step of the looper's clock, for waits on screens whose frames come as the clock moves on. */
val STEP: Duration = Duration.ofMillis(100)

/** Each view of the tree under [root], [root] first, depth first. */
fun tree(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(tree(root.getChildAt(i)))
}

/** The first view of type [T] under [root] (itself included) that [match] takes. */
inline fun <reified T : View> find(root: View, match: (T) -> Boolean = { true }): T? = tree(root).filterIsInstance<T>().firstOrNull(match)

/**
 * The first shown view of type [T] in [list] that [match] takes, the list scrolled on a row at a time until one shows (never
 * past its rows: polls while it loads don't carry it past a row at the top once its rows land). Rows put in above the
 * shown ones start it from the top again: a profile's header rows land above its loading row, which the list keeps in
 * view, so the list then shows the rows below the header.
 */
inline fun <reified T : View> scrollTo(list: RecyclerView, what: String, crossinline match: (T) -> Boolean): T {
    var position = 0
    return waitFor(what) {
        find<T>(list) { it.isShown && match(it) } ?: null.also {
            if ((0 until list.childCount).minOfOrNull { list.getChildAdapterPosition(list.getChildAt(it)) }?.let { it >= position } == true) position = 0
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(minOf(position, it - 1)); position = minOf(position + 1, it) }
        }
    }
}

/** The shown TextView of a shown dialog (a sheet) that shows [text]. */
fun shownInDialog(text: String): View? =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, text) }

/** The texts the view shows: every shown TextView's text under it. */
fun texts(view: View): List<String> = tree(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

/** The texts the activity's window shows. */
fun Activity.shownTexts(): List<String> = texts(window.decorView)

/** The shown TextView under [root] whose text is [text]. */
fun shown(root: View, text: String): TextView? = find<TextView>(root) { it.isShown && it.text.toString() == text }

/** The app's start of an activity of that class, once it has started one (other starts before it are passed over). */
fun started(type: Class<out Activity>): Intent? =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == type.name }

/**
 * Taps [view]: the tap lands on the view or on its nearest parent that takes taps, past the app's click debounce (half
 * a second from the listener's start).
 */
fun click(view: View) {
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idle()
    (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.hasOnClickListeners() } ?: view).performClick()
}

/** The toolbar's action [action] of [screen], past the menu's half-second debounce (the looper's clock). */
fun toolbarAction(screen: Activity, action: Int = R.id.action_next) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    shadowOf(screen).clickMenuItem(action)
}

/**
 * Runs the main looper until [get] gives a value; the app's network calls answer on other threads. The looper's clock
 * moves on by [step] each time, as a device's does, so that frames and delayed work come (with the clock held, the
 * reactions sheet at times never showed its list). The stand-in server changes its data on its own thread: a [get] that
 * reads a list of it while the server adds to it gives nothing that time.
 */
fun <T> waitFor(what: String, step: Duration = STEP, get: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        try { get() } catch (e: ConcurrentModificationException) { null }?.let { return it }
        check(System.currentTimeMillis() < end) { "no $what" }
        Thread.sleep(50)
    }
}

/**
 * The host's part of showing [screen]: Robolectric adds an activity's window without the app-visible flag a device's
 * window manager gives it, so the window stays GONE to its views, and the views that load or keep their data only while
 * their window is visible (the rows' data watchers, the horizontal lists) never do; this makes the window app-visible.
 */
fun showWindow(screen: Activity) {
    val root = screen.window.decorView.parent
    root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
}

/**
 * Undoes showWindow: the window of [screen] is no longer app-visible, as when Robolectric adds it. A test that shows a
 * window hides it (or ends its screen) as it ends: left shown, the window drew again in a later test of the JVM when a
 * late answer redrew one of its views, on a canvas that test no longer has.
 */
fun hideWindow(screen: Activity) {
    val root = screen.window.decorView.parent
    root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, false)
}

/** [view] is laid out with a size, whole inside the screen (the window a test's qualifiers give), where a user can tap it. */
fun withinWindow(view: View): Boolean {
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val screen = view.resources.displayMetrics
    return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
        at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels
}
