/*
 * Shows a stock's detail feed. The intent carries either a stock id or a slug with an optional
 * sentiment, and setupFeedFragment chooses the feed fragment from these. The toolbar registers
 * this activity as its listener. showStockSymbol fills the title and the energy item, and
 * setTitle2 reacts to item ids. The create button runs behind checkAuthenWithDefaults: it records
 * a discuss action for the current stock, then asks the feed fragment to show invest info.
 */
package com.meltatra.longtunman.feature.stockDetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics5.ClickTracker
import app.binding.ActivityStockDetailBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl
import app.config5.RemoteConfigRepository
import app.ui.sheet.DialogListener
import energy.EnergyInfoDialog
import app.feed6.FeedFragment
import javax.inject.Inject
import app.feed.stockdetail.ToolbarItemClickListener

class StockDetailActivity : StockDetailBaseActivity(), ToolbarListener, DialogListener, ToolbarItemClickListener {

  companion object {
    fun newInstance(context: Context, stockId: String) =
      Intent(context, StockDetailActivity::class.java).apply {
        putExtra("IN_EX_STOCK_ID", stockId)
      }

    /**
     * Sentiment may be null, and a null extra reads back as null in setupFeedFragment.
     */
    fun newInstanceFromSlug(context: Context, slug: String, sentiment: String?): Intent {
      return Intent(context, StockDetailActivity::class.java).apply {
        putExtra("IN_EX_SLUG", slug)
        putExtra("IN_EX_SENTIMENT", sentiment)
      }
    }
  }

  override val screenName: String? = null

  @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
  @Inject lateinit var energyInfoDialog: EnergyInfoDialog

  private lateinit var binding: ActivityStockDetailBinding

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = ActivityStockDetailBinding.inflate(layoutInflater).apply { setContentView(root) }

    setupToolbar()

    // Only on first creation; after recreation the fragment manager restores the feed fragment
    // itself.
    if (savedInstanceState == null) {
      setupFeedFragment()
    }

    setupFabClick()
  }

  /**
   * The as? cast returns null when the container is empty or holds another fragment type, so
   * callers must handle null.
   */
  private fun findFeedFragment(): FeedFragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? FeedFragment

  private fun setupFeedFragment() {
    val stockId = intent.getStringExtra("IN_EX_STOCK_ID")
    val slug = intent.getStringExtra("IN_EX_SLUG")
    // This maps the sentiment string to the FeedMode with the same id; a missing or unknown value
    // gives null.
    val sentiment = intent.getStringExtra("IN_EX_SENTIMENT")
      ?.let { sentiment ->
        FeedStockDetailViewModelImpl.FeedMode.entries.firstOrNull { it.id == sentiment }
      }
    supportFragmentManager.beginTransaction().apply {
      // A stock id wins over a slug. If neither extra is present, fragment is null, nothing is
      // committed and the container stays empty.
      val fragment = stockId?.let { FeedFragment.newInstanceById(it) }
        ?: slug?.let { FeedFragment.newInstanceBySlug(it, sentiment) }
      fragment?.let {
        replace(R.id.fragmentContainer, fragment)
        commit()
      }
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }

    binding.toolbar.toolbar.setupViewListener(this)
  }

  private fun setupFabClick() {
    ClickTracker.setDebouncedClickListener(binding.fabCreate, { null }) {
      checkAuthenWithDefaults {
        val feedFragment = findFeedFragment()
        // This tracks only when the feed fragment exists and already knows its stockDetailId.
        feedFragment?.let { feedFragment.stockDetailId?.let { sinkManager.trackAction(it, StatActionDto.ActionType.ACTION_DISCUSS) } }

        val fragment = findFeedFragment()
        fragment?.showStockInvestInfo()
      }
    }
  }

  private fun setupStockSymbolToolbar(symbol: String) {
    binding.toolbar.toolbar.bindData(
      id = "ID_TOOLBAR",
      data = BditToolbarData(
        titleGroup = listOf(
          ToolbarInnerView.Data.StandardTextItem(
            id = "ID_TOOLBAR_TITLE",
            action = null,
            text = symbol
          )
        ),
        // the energy item is shown only when subscription info is available
        endGroup = buildList {
          // With no current user, endGroup stays empty and only the title shows.
          currentUserProvider.getCurrentUser()?.let { subscription ->
            add(
              ToolbarInnerView.Data.RemainingEnergyItem(
                id = "ID_TOOLBAR_REMAINING_ENERGY",
                action = null,
                viewTag = "nav:invest_energy",
                userId = subscription.userFragment.id,
                remainingEnergy = subscription.remainingEnergy ?: 0,
                status = subscription.energySubscription?.status
              )
            )
          }
        },
      )
    )
  }

  /**
   * Only the energy item's id is handled, and it matches the id given to RemainingEnergyItem. Any
   * other id falls through the when and does nothing.
   */
  override fun setTitle2(id: String) {
    when (id) {
      "ID_TOOLBAR_REMAINING_ENERGY" -> {
        // This activity passes itself as the DialogListener for the dialog's result.
        energyInfoDialog.show(
          requestCode = 999,
          listener = this,
          data = null
        )
      }
    }
  }

  override fun showStockSymbol(symbol: String) {
    setupStockSymbolToolbar(symbol)
  }
}
