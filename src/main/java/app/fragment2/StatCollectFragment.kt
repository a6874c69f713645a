/*
 * Serves as a fragment base that collects each stat target at most once and keeps named Bundles.
 * It saves and restores both the collected keys and the Bundles through the instance state. The
 * CompositeDisposable it holds is disposed in onStop and recreated the next time it is requested.
 * Destination lists queued before the view state is restored are held and delivered from
 * onViewStateRestored. On resume, a ScreenNamed fragment reports its screen name to a BaseActivity
 * host.
 */
package app.fragment2

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics5.AnalyticsTracker
import app.screen.BaseActivity
import app.screen2.ScreenNamed
import app.stat2.SinkManager
import app.stat2.StatTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class StatCollectFragment : ContextFragment(), StatTracker, AnalyticsTracker {
    /**
     * Filled by putSavedBundle; onSaveInstanceState writes each Bundle plus the list of keys, and
     * onViewStateRestored reads them back.
     */
    private val savedBundles: MutableMap<String, Bundle> = mutableMapOf()
    /**
     * Starts at 0 for each instance and is not saved, so ids start again after recreation.
     */
    private var idCounter = 0
    /**
     * Each key is the target's string form followed by daoId; these keys are restored in
     * onViewCreated.
     */
    private val collectedStats =
        mutableSetOf<String>()
    private var viewStateRestored = false
    /**
     * Set as a pair by queueDestinations before the view state is restored, then delivered and
     * cleared in onViewStateRestored.
     */
    private var pendingDestinations: List<String>? = null
    private var pendingUri: Uri? = null

    lateinit var sinkManager: SinkManager

    private var disposables = CompositeDisposable()

    /**
     * Each stat target is collected only once; the collected keys survive state restoration.
     */
    override fun collectStat(daoId: String, collectStatTargetData: StatTracker.StatTarget) {
        // For a target whose string form is "T" and daoId "7" the key is "T7"; a repeated call
        // with the same pair sends nothing.
        val combineID = collectStatTargetData.toString() + daoId

        if (!collectedStats.contains(combineID)) {
            collectedStats.add(combineID)
            sinkManager.collect(collectStatTargetData.action, collectStatTargetData.target)
        }
    }

    override fun getSavedBundle(key: String) = savedBundles[key]

    override fun putSavedBundle(key: String, bundle: Bundle) {
        savedBundles[key] = bundle
    }

    /**
     * Returns the current count and then increments it, giving "0", "1", "2" and so on.
     */
    open fun nextId() = (idCounter++).toString()

    protected fun getDisposables(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added later, so a new one replaces it
        // after onStop.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onStop() {
        super.onStop()
        // Ends every subscription added since the last stop.
        getDisposables().dispose()
    }

    protected fun getCollectedStats() = collectedStats

    override fun onDestroyView() {
        super.onDestroyView()
        // Any destinations queued from here on are held until the view state is restored again.
        viewStateRestored = false
    }

    override fun onResume() {
        super.onResume()
        // Only fragments that implement ScreenNamed and have a non-null name update the host, and
        // only if the host is a BaseActivity.
        val screenNamed = (this as? ScreenNamed)
        val screenName = screenNamed?.screenName
        if (screenName != null) {
            (requireActivity() as? BaseActivity)?.setScreenName(screenName, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        for ((key, value) in savedBundles) {
            outState.putBundle(key, value)
        }
        // The key list is how onViewStateRestored finds each Bundle again.
        outState.putStringArray(SAVED_STATE_BUNDLES_KEY_ARRAY, savedBundles.keys.toTypedArray())
        outState.putStringArray(SAVED_STATE_STAT_COLLECT_LIST, collectedStats.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getStringArray(SAVED_STATE_STAT_COLLECT_LIST)?.let {
            collectedStats.addAll(it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val destinations = pendingDestinations
        val uri = pendingUri
        viewStateRestored = true
        // Delivers only when both pending values are set; both are cleared in either case.
        if (destinations != null && uri != null) {
            onDestinationsReady(destinations, uri)
        }
        pendingDestinations = null
        pendingUri = null
        savedInstanceState?.getStringArray(SAVED_STATE_BUNDLES_KEY_ARRAY)?.let { bundleKeys ->
            for (key in bundleKeys) {
                // A listed key whose Bundle is missing gets an empty Bundle.
                savedBundles[key] = savedInstanceState.getBundle(key) ?: Bundle()
            }
        }
    }

    fun queueDestinations(destinationList: List<String>, originalUri: Uri) {
        if (viewStateRestored) {
            onDestinationsReady(destinationList, originalUri)
        } else {
            // Before the view state is restored, only the most recently queued pair is kept.
            pendingDestinations = destinationList
            pendingUri = originalUri
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive destinations after the view state
     * is restored.
     */
    protected open fun onDestinationsReady(destinationList: List<String>, originalUri: Uri) {}

    companion object {
        private const val SAVED_STATE_BUNDLES_KEY_ARRAY = "SAVED_STATE_BUNDLES_KEY_ARRAY"
        private const val SAVED_STATE_STAT_COLLECT_LIST = "SAVED_STATE_STAT_COLLECT_LIST"
    }
}
