/*
 * Base view model for create-series list screens. A subclass supplies the rows through loadItems.
 * refreshSeriesList swaps those rows into the inherited items list and publishes them as a new
 * view state. Flow data is read through the getData callback, which getTypedData casts to the
 * flow's Data type.
 */
package com.meltatra.longtunman.feature.series.createSeries.common.vm

import app.analytics.EventTracker
import app.base.BaseListViewModel
import app.base.ErrorDialog
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.stat2.SinkManager

abstract class CreateSeriesBaseViewModel(
  private val seriesManager: BditSeriesManager,
  private val contextProvider: ContextProvider,
  private val appConfigProvider: RemoteConfigRepository,
  sinkManager: SinkManager,
  externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

  // Supplies the shared create-series flow data; must be set before use.
  lateinit var getData: (() -> Any?)

  abstract fun loadItems(): List<Any>

  protected fun getContextProvider(): ContextProvider {
    return contextProvider
  }

  /**
   * Throws if the callback returns null or any type other than CreateSeriesFlowViewModel.Data.
   */
  protected fun getTypedData(): CreateSeriesFlowViewModel.Data =
    (getData() as CreateSeriesFlowViewModel.Data)

  fun refreshSeriesList() {
    // Clearing first means the list holds only what this loadItems call returned, with no rows
    // left over from an earlier refresh.
    items.clear()
    @Suppress("UNCHECKED_CAST")
    (items as MutableList<Any?>).addAll(loadItems())
    getMutableViewState().setValue(ErrorDialog.ViewState(items, null, isHasMore()))
  }
}
