/*
 * Shows a full-screen, dark-themed ad as a swipeable pager of photos with tab dots, a seconds
 * countdown and a skip button that closes the screen, while back presses are blocked. The ad
 * arrives as a parcelable extra built by createIntent and is read lazily once; it then feeds the
 * adapter, the page limit and the tab visibility. The countdown runs only between onResume and
 * onPause, and the seconds left are saved in instance state so a recreated screen resumes where it
 * stopped. Tapping the ad opens its url, and moving past the first page records a stat for the
 * ad's target.
 */
package com.meltatra.longtunman.feature.interstitialAd.activity

import app.analytics5.ClickTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meltatra.longtunman.R
import app.feed.util.ParcelableCompat
import app.config5.RemoteConfigRepository
import app.binding.ActivityInterstitialAdBinding
import app.executor2.AppExecutors
import ad.AdView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import hub.HubListener
import photo.list.PhotoAdapter
import pm.ListItemModel as ComposerItem
import app.stat.StatViews
import app.theme.ThemeMode

class InterstitialAdActivity : InterstitialAdBaseActivity(), HubListener {

    /**
     * Parcels its fields in a fixed order: statTarget, url, the photo count, then each photo.
     * DataCreator must read them back in exactly that order.
     */
    data class Data(
        val statTarget: String,
        val url: String?,
        val photos: List<PhotoInfo>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(statTarget)
            dest.writeString(url)
            // The count goes ahead of the photos so the reader knows how many entries follow.
            dest.writeInt(photos.size)
            photos.forEach { dest.writeParcelable(it, flags) }
        }

        class DataCreator : Parcelable.Creator<Data> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Data = Data(
                statTarget = parcel.readString()!!,
                url = parcel.readString(),
                photos = mutableListOf<PhotoInfo?>().also { photos ->
                    val photoCount = parcel.readInt()
                    // Reads exactly the count that writeToParcel wrote, so a count of 0 gives an
                    // empty list.
                    repeat(photoCount) {
                        photos.add(parcel.readParcelable(Data::class.java.classLoader))
                    }
                } as List<PhotoInfo>
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }
    }

    companion object {

        /**
         * The "IN_EX_DATA" key must match the key that createData reads. The open and close
         * animation extras all point to slide_none, so the screen appears and leaves without a
         * slide.
         */
        fun createIntent(context: Context, data: Data): Intent = Intent(
            context,
            InterstitialAdActivity::class.java
        ).also {
            it.putExtra("IN_EX_DATA", data)
            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            it.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_none)
            it.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
            it.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
            it.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
        }
    }

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var configProvider: RemoteConfigRepository

    private lateinit var binding: ActivityInterstitialAdBinding
    /**
     * Lazy, so the intent extra is read only on first use, and every later call returns the same
     * instance.
     */
    private val dataHolder by lazy { createData() }
    private val adapterHolder by lazy { createAdapter() }
    private val pageChangeListenerHolder by lazy { PageChangeListener() }

    /**
     * Seconds left on the countdown. setupContent sets it before onResume reads it.
     */
    private var remainingTime = 0
    private var countdownJob: Job? = null

    private fun createData(): Data? =
        ParcelableCompat.getParcelableExtraCompat(intent, "IN_EX_DATA", Data::class.java)
    private fun getData(): Data? = dataHolder

    /**
     * Each item's id is its list index, and every item carries the same statTarget. With no data
     * the list is empty, so the getData()!! inside the map is reached only when data exists.
     */
    private fun createAdapter(): PhotoAdapter = PhotoAdapter(appExecutors, this).also { adapter ->
        adapter.submitList(
            getData()?.photos?.mapIndexed { index, info ->
                ComposerItem(
                    id = index.toString(),
                    type = PhotoAdapter.PhotoViewType.PHOTO,
                    data = AdView.Data(
                        photoInfo = info,
                        statTarget = getData()!!.statTarget
                    )
                )
            } ?: emptyList()
        )
    }
    private fun getAdapter(): PhotoAdapter = adapterHolder
    private fun getPageChangeListener(): PageChangeListener = pageChangeListenerHolder

    override val screenName: String get() = "interstitial_ad"

    override val defaultTheme: ThemeMode? = ThemeMode.DARK

    override fun onAdClicked() {
        // With no data or no url, a tap does nothing.
        getData()?.url?.let {
            modalDisplayUtil.startWithLoginCheck(this, bditInAppLink.resolveIntent(this, it))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while paused. remainingTime keeps the second last shown, so if
        // paused during 3, onResume shows 3 again and counts that full second anew.
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onResume() {
        super.onResume()
        // Counts down one second per step from the remaining time, then hides the counter
        countdownJob = lifecycleScope.launch {
            // Sets the text before the loop so that a start value of 0 shows nothing counted and
            // goes straight to hiding the counter.
            binding.tvRemainingTime.text = remainingTime.toString()
            (remainingTime downTo 1).forEach { time ->
                remainingTime = time
                binding.tvRemainingTime.text = remainingTime.toString()
                delay(1000L)
            }
            // Storing 0 makes a later resume or a restored state skip the count and only hide the
            // counter.
            remainingTime = 0
            binding.tvRemainingTime.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("REMAINING_TIME", remainingTime)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityInterstitialAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A saved value is kept, including 0 once the countdown has finished. With no saved state
        // the countdown starts from the configured duration. A saved 3 resumes at 3.
        remainingTime = savedInstanceState?.getInt("REMAINING_TIME", -1)?.takeIf {
            it >= 0
        } ?: configProvider.config.interstitialAdCountdown

        // Records that the ad was shown at this time in the shared preferences.
        app.injection2.getApplication().sharedPrefUtil.updateInterstitialAdLastShown()
        setupViews()
    }

    /**
     * With back blocked, the skip button is the only shown way to close the screen.
     */
    override fun isBackPressBlocked(): Boolean = true

    private fun setupViews() {
        binding.viewPager.adapter = getAdapter()
        binding.viewPager.registerOnPageChangeCallback(getPageChangeListener())
        // Every photo page stays attached. It falls back to 1 when there is no data or no photo.
        binding.viewPager.offscreenPageLimit = getData()?.photos?.size?.coerceAtLeast(1) ?: 1
        // Elvis binds tighter than <=, so this compares (size ?: 0) <= 1. The tabs are hidden for
        // 0 or 1 photo; with 3 photos they show.
        binding.cvTabLayout.visibility = if (getData()?.photos?.size ?: 0 <= 1) View.GONE else View.VISIBLE
        // The tab setup does nothing, so the tabs only mark the current page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            ignoreTab(tab, position)
        }.attach()
        // A debounced tap on the skip card finishes the activity.
        ClickTracker.setDebouncedClickListener(binding.cvSkip, ::noAction, ::finishOnClick)
    }

    private fun ignoreTab(tab: TabLayout.Tab, position: Int) = Unit

    private fun noAction(): String? = null

    private fun finishOnClick(view: View) = finish()

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        // Records the stat each time a page other than the first is selected. Going back to page 0
        // records nothing. Pages exist only when data exists, so the getData()!! here has data.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when {
                position != 0 -> StatViews.recordStat(
                    binding.root,
                    getData()!!.statTarget,
                    StatActionDto.ActionType.ACTION_OTHERS,
                )
                else -> Unit
            }
        }
    }
}
