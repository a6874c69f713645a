/*
 * Builds the series-info step of series creation as a fixed, single-page form list: cover photo,
 * series name and introduction, each seeded from seriesDraft. loadContent wraps createFormItems in
 * an already-completed Single with hasMore false, so only one page is ever delivered. The only
 * input this class holds itself is the name length limit. setSeriesNameMaxLength must run before
 * the items are built for that limit to appear in them.
 */
package com.meltatra.longtunman.feature.series.createSeries.info.vm

import c60.ListItemTypes
import app.cover.view.CoverPhotoView
import io.reactivex.Single
import app.config5.RemoteConfigRepository as AppConfigProvider
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import app.stat2.SinkManager
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesBaseViewModel
import com.meltatra.longtunman.manager.data.BditSeriesManager

/** View model to handle create series info form. */
class CreateSeriesInfoViewModel(
  contextProvider: ContextProvider,
  appConfigProvider: AppConfigProvider,
  seriesManager: BditSeriesManager,
  sinkManager: SinkManager,
  externalAnalyticsUtil: ExternalAnalyticsUtil,
) : CreateSeriesBaseViewModel(seriesManager, contextProvider, appConfigProvider, sinkManager, externalAnalyticsUtil) {

  /**
   * Null means the name field gets no length limit. It is read only when createFormItems runs, so
   * a later change shows up only after the items are rebuilt.
   */
  private var seriesNameMaxLength: Int? = null
  private var itemCount = 0

  override fun getPageOffset() = itemCount

  /**
   * The form items are built eagerly when this method is called, not on subscription, and are
   * emitted as one complete page.
   */
  override fun loadContent() =
    Single.just(
      Result(createFormItems().toTypedArray(), hasMore = false),
    )

  /**
   * There is nothing to clear: the form keeps no paging cursor, and the values it shows come from
   * seriesDraft.
   */
  override fun resetState() {}

  final override fun getLoadingItem(): FeedItemData =
    ListItemModel(
      id = "CREATE_SERIES_LOADING",
      type = ListItemTypes.Kind.CREATE_SERIES_LOADING,
      data = BaseLoadingView.LoadingData("::NoStatTarget::"),
    )

  /**
   * The order of the adds fixes the on-screen order: cover photo first, then name, then
   * introduction. A fresh list is built on every call, so it reflects seriesDraft and
   * seriesNameMaxLength as they are at that moment.
   */
  override fun createFormItems(): ArrayList<FeedItemData> {
    val formItems = ArrayList<FeedItemData>().apply {
      // Cover photo.
      add(
        ListItemModel(
          id = "CREATE_SERIES_COVER_PHOTO",
          type = ListItemTypes.Kind.CREATE_SERIES_COVER_PHOTO,
          data = CoverPhotoView.Data(coverPhoto = seriesDraft.coverPhoto, statTarget = "::NoStatTarget::"),
        ),
      )

      // Series name.
      add(
        ListItemModel(
          id = "CREATE_SERIES_NAME",
          type = ListItemTypes.Kind.CREATE_SERIES_NAME,
          data = FormTextField.Data(
            id = "SERIES_NAME",
            name = contextProvider.context.getString(R.string.series__create_series_name),
            currentValue = seriesDraft.seriesName,
            placeholder = contextProvider.context.getString(R.string.series__create_series_name_hint),
            maxLength = seriesNameMaxLength,
            statTarget = "::NoStatTarget::",
          ),
        ),
      )

      // Series introduction.
      add(
        ListItemModel(
          id = "CREATE_SERIES_INTRODUCTION",
          type = ListItemTypes.Kind.CREATE_SERIES_INTRODUCTION,
          data = FormTextField.Data(
            id = "SERIES_INTRODUCTION",
            name = contextProvider.context.getString(R.string.series__create_series_introduction),
            currentValue = seriesDraft.seriesIntroduction,
            placeholder = contextProvider.context.getString(R.string.series__create_series_introduction_hint),
            maxLength = null,
            statTarget = "::NoStatTarget::",
          ),
        ),
      )
    }

    return formItems
  }

  /**
   * This takes effect only on the next createFormItems call. Passing null removes the limit from
   * the name field.
   */
  fun setSeriesNameMaxLength(maxLength: Int?) {
    seriesNameMaxLength = maxLength
  }
}
