/*
 * Shows two pages in a ViewPager, with two radio buttons acting as tabs. A radio click sets the
 * pager's current item, and the page-change listener mirrors the selected page back to the radios,
 * so both stay in step whichever one the user touches. At setup and on every page selection, a
 * refresh is posted 300 ms later on the main thread. That refresh looks up the adapter's page for
 * the current index and calls refreshList on it. setupContent must create pagerAdapter before
 * setUpViewPager reads it.
 */
package com.meltatra.longtunman.feature.accountList.hiddenAccount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.welberex.WelbeRexAdapter
import app.binding.HiddenAccountBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R

class HiddenAccountActivity : HiddenAccountBaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HiddenAccountActivity::class.java)
        }
    }

    override val screenName: String? = null
    /**
     * Null until setupContent builds it with the support fragment manager; refreshCurrentPage
     * tolerates null through safe calls.
     */
    private var pagerAdapter: WelbeRexAdapter? = null
    private lateinit var binding: HiddenAccountBinding

    private fun updateRadioChecked(currentItem: Int) {
        // Only indices 0 and 1 are handled; any other index leaves the radios as they are.
        when (currentItem) {
            0 -> {
                binding.radioPeople.isChecked = true
            }
            1 -> {
                binding.radioPage.isChecked = true
            }
        }
    }

    private fun setCurrentPage(position: Int) {
        binding.viewPagerLayout.currentItem = position
    }

    private fun setUpViewPager() {
        binding.viewPagerLayout.apply {
            adapter = pagerAdapter
            // With two pages, a limit of 2 keeps both pages attached, so switching tabs does not
            // recreate either one.
            offscreenPageLimit = 2

            // The listener is attached only after this, so onPageSelected does not fire for the
            // initial page. That is why the radio update and the first refresh are done directly
            // here.
            setCurrentPage(0)
            updateRadioChecked(0)

            scheduleCurrentPageRefresh()
            addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        updateRadioChecked(position)
                        scheduleCurrentPageRefresh()
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            )
        }
    }

    private fun setUpToolbar() {
        binding.includeToolbar.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = getString(R.string.edit_user__hidden_user_title)
            }
        }
    }

    private fun setUpTabClicks() {
        // The tag lambdas return null, so these clicks carry no tracking name.
        binding.radioPeople.setDebouncedClickListener(viewTag = { getPeopleTabName() }) {
            selectPeopleTab(it)
        }

        binding.radioPage.setDebouncedClickListener(viewTag = { getPageTabName() }) {
            selectPageTab(it)
        }
    }

    private fun getPeopleTabName(): String? {
        return null
    }

    private fun selectPeopleTab(view: View) {
        setCurrentPage(0)
    }

    private fun getPageTabName(): String? {
        return null
    }

    private fun selectPageTab(view: View) {
        setCurrentPage(1)
    }

    // Refreshes the visible page shortly after it has been shown
    private fun scheduleCurrentPageRefresh() {
        // The runnable reads currentItem when it runs, not when it is posted. After quick swipes,
        // each pending post refreshes whatever page is current at that moment, possibly the same
        // page more than once.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshCurrentPage()
        }, 300)
    }

    private fun refreshCurrentPage() {
        // For example, currentItem 1 calls getSecondPage. If either lookup yields null, nothing is
        // refreshed.
        when (binding.viewPagerLayout.currentItem) {
            0 -> {
                pagerAdapter?.getFirstPage()?.also {
                    it?.refreshList()
                }
            }

            1 -> {
                pagerAdapter?.getSecondPage()?.also {
                    it?.refreshList()
                }
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = HiddenAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built before setUpViewPager, which assigns it to the pager.
        pagerAdapter = WelbeRexAdapter(supportFragmentManager)
        setUpToolbar()
        setUpViewPager()
        setUpTabClicks()
    }
}
