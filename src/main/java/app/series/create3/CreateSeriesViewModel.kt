/*
 * Builds the create-series form as a fixed list of three rows: a cover photo, the series name and
 * an introduction, each filled from the typed data held by the base view model. createObservable
 * wraps that list in a Single that emits it at once, so the form loads in a single step and
 * cancelRequests has nothing to stop. The name field's character cap comes from setNameMaxLength
 * and takes effect only when the list is next built, while the introduction is built with no cap.
 */
package app.series.create3

import app.base.BaseListViewModel
import app.base.ErrorDialog
import app.analytics.EventTracker
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.cover.view.CoverPhotoView
import app.feed.dao.FeedItem
import pm.ListItemModel as ComposerItem
import app.series.layout.SeriesLayoutManager.ItemType
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesBaseViewModel
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.core.Single

class CreateSeriesViewModel(
    private val contextProvider: ContextProvider,
    appConfigProvider: RemoteConfigRepository,
    seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : CreateSeriesBaseViewModel(
    seriesManager,
    contextProvider,
    appConfigProvider,
    sinkManager,
    externalAnalyticsUtil
) {
    /**
     * Null passes no limit to the name field. It is read inside loadItems, so a new value shows
     * only after the list is rebuilt.
     */
    private var nameMaxLength: Int? = null

    /**
     * Nothing in this class assigns it, so getInitialCount returns 0.
     */
    private var index = 0

    override fun getInitialCount(): Int {
        return index
    }

    override fun createObservable(): Single<ErrorDialog.LoadNextResult> {
        // Single.just takes a ready value, so loadItems runs when this method is called, not when
        // the Single is subscribed.
        return Single.just(ErrorDialog.LoadNextResult(loadItems().toTypedArray(), false))
    }

    override fun cancelRequests() {
    }

    /**
     * This row is the placeholder shown while the form loads, and it uses the loading item type
     * rather than a form field.
     */
    override fun getTemplateItem(): FeedItem {
        return ComposerItem(
            "CREATE_SERIES_LOADING",
            ItemType.CREATE_SERIES_LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )
    }

    override fun loadItems(): ArrayList<FeedItem> {
        val items = ArrayList<FeedItem>()
        // getTypedData is read again for each field, so every row reflects the data as it is at
        // build time.
        val coverPhoto = getTypedData().coverPhoto
        items.add(
            ComposerItem(
                "CREATE_SERIES_COVER_PHOTO",
                ItemType.CREATE_SERIES_COVER_PHOTO,
                CoverPhotoView.Data(coverPhoto, "::NoStatTarget::")
            )
        )
        val seriesName = getTypedData().seriesName
        items.add(
            ComposerItem(
                "CREATE_SERIES_NAME",
                ItemType.CREATE_SERIES_NAME,
                FormTextField.Data(
                    tag = "SERIES_NAME",
                    label = contextProvider.getContext()
                        .getString(R.string.series__create_series_name),
                    value = seriesName,
                    hint = contextProvider.getContext().getString(
                        R.string.series__create_series_name_hint
                    ),
                    maxChar = nameMaxLength,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
        // The introduction is built with maxChar = null, so unlike the name it gets no length cap
        // here.
        val seriesIntroduction = getTypedData().seriesIntroduction
        items.add(
            ComposerItem(
                "CREATE_SERIES_INTRODUCTION",
                ItemType.CREATE_SERIES_INTRODUCTION,
                FormTextField.Data(
                    tag = "SERIES_INTRODUCTION",
                    label = contextProvider.getContext()
                        .getString(R.string.series__create_series_introduction),
                    value = seriesIntroduction,
                    hint = contextProvider.getContext().getString(
                        R.string.series__create_series_introduction_hint
                    ),
                    maxChar = null,
                    statTarget = "::NoStatTarget::"
                )
            )
        )
        return items
    }

    /**
     * Call this before the list is built or rebuilt, because rows that were already emitted keep
     * the old cap.
     */
    fun setNameMaxLength(integer: Int?) {
        nameMaxLength = integer
    }
}
