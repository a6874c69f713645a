/*
 * Shows a user's diamond transactions as two pager pages, purchased and usage, kept in step with
 * two radio buttons. The user id comes from the intent extra and is given to the tabs adapter.
 * Tapping a radio button only moves the pager. The page-change listener then checks the matching
 * radio button and reloads that page's data, so the pager is the single source of the selected
 * tab.
 */
package com.meltatra.longtunman.feature.diamond.transactions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.meltatra.longtunman.R
import app.binding.DiamondTransactionsBinding
import app.analytics5.setDebouncedClickListener
import app.profile5.ProfileTabsAdapter

class DiamondTransactionsActivity : DiamondTransactionsActivityBase() {

    companion object {
        fun createIntent(context: Context, userId: String): Intent =
                Intent(context, DiamondTransactionsActivity::class.java).also {
                    it.putExtra("DIAMOND_TRANSACTION_USER_ID", userId)
                }
    }

    override val screenName: String? = null

    /**
     * Each tabIndex must equal the position of its page in ProfileTabsAdapter. refreshCurrentTab
     * and the radio handlers map pages to buttons through these values.
     */
    enum class TransactionTab(val tabIndex: Int) {
        Purchased(0),
        Usage(1)
    }

    private var pagerAdapter: ProfileTabsAdapter? = null

    private lateinit var binding: DiamondTransactionsBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DiamondTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // This throws if the activity was not started through createIntent, which always sets this
        // extra.
        val userId = intent.getStringExtra("DIAMOND_TRANSACTION_USER_ID")!!
        pagerAdapter = ProfileTabsAdapter(supportFragmentManager, userId)

        setupViewPager()
        setupTabButtons()
    }

    private fun setupViewPager() {
        binding.viewPagerLayout.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both page fragments alive while the user
        // switches between them.
        binding.viewPagerLayout.offscreenPageLimit = 2
        // This is set before the listener is added, so the initial selection does not trigger
        // refreshCurrentTab.
        binding.viewPagerLayout.currentItem = TransactionTab.Purchased.tabIndex

        binding.viewPagerLayout.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                /* Do nothing */
            }

            override fun onPageSelected(position: Int) {
                refreshCurrentTab()
            }

            override fun onPageScrollStateChanged(state: Int) {
                /* Do nothing */
            }
        })
    }

    private fun refreshCurrentTab() {
        // firstTab and secondTab are reached with safe calls, so a page the adapter has not
        // exposed yet is skipped without a refresh.
        when (binding.viewPagerLayout.currentItem) {
            TransactionTab.Purchased.tabIndex -> {
                binding.radioPurchased.isChecked = true
                pagerAdapter?.firstTab?.refreshData()
            }
            TransactionTab.Usage.tabIndex -> {
                binding.radioUsage.isChecked = true
                pagerAdapter?.secondTab?.reloadHistory()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)

        (supportActionBar ?: return).apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.diamond__transactions_title))
        }
    }

    private fun setupTabButtons() {
        // The click only changes currentItem. Checking the button and refreshing happen in
        // onPageSelected when the page actually changes.
        binding.radioPurchased.setDebouncedClickListener({ null }) {
            binding.viewPagerLayout.currentItem = TransactionTab.Purchased.tabIndex
        }

        binding.radioUsage.setDebouncedClickListener({ null }) {
            binding.viewPagerLayout.currentItem = TransactionTab.Usage.tabIndex
        }
    }

    /**
     * The pager, not the toolbar, is reported as the content root.
     */
    override fun getContentRootView(): View = binding.viewPagerLayout
}
