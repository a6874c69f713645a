/*
 * Holds the shared form state of a multi-step flow that creates or edits a series, and drives its
 * loading, validation and saving through the series manager. initialize picks a path by mode:
 * Create fetches remote config and checks the page's series count, EditInfo copies name,
 * description and cover from the series detail, and EditEpisodes appends the series' article ids.
 * Screens then change formData through updateField, addArticle or restoreData. processStep
 * validates the current step and either returns a FlowAction to open article selection or calls
 * saveSeries, which uploads a new cover photo before sending a SeriesInput. Every outcome comes
 * back as a GraphqlClient.Result whose response is a SeriesInitState, a FlowAction or a saved
 * series, or whose error is an ErrorInfo.
 */
package com.meltatra.longtunman.feature.series.createSeries.common.vm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.coroutine.context.Optional2 as Optional
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity.InsertMode
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.config5.RemoteConfigRepository
import app.series.create2.CreateSeriesFragment
import app.injection2.AppConfig as DebugConfig
import com.meltatra.longtunman.feature.series.createSeries.articles.fragment.CreateSeriesArticlesFragment
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.SeriesFragment
import app.graphql4.GraphqlClient
import graphql.runSafely
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.parcelize.Parcelize
import app.series.mapper.getCoverPhoto
import app.series.mapper.getSeriesEntity
import app.series.mapper.getDescription
import app.series.mapper.getSummary
import menu.MenuDialogFragment
import context.ContextProvider
import query.QueryResult
import app.schema.SeriesInput
import validation.FieldError

/**
 * contextProvider supplies the Context used for the localized strings of the series-per-page limit
 * error in the Create path.
 */
class CreateSeriesFlowViewModel(
    val contextProvider: ContextProvider,
    private val seriesManager: BditSeriesManager,
    private val appConfigProvider: RemoteConfigRepository
) : ViewModel() {

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Returns the current set, or a new one stored in disposables if the old set was already
     * disposed, so a disposed set is never handed out again.
     */
    private fun disposablesOrNew() =
        if (disposables.isDisposed) CompositeDisposable().also { disposables = it } else disposables

    /**
     * Info covers the name checks and SelectArticle covers the article-list check in validateStep.
     */
    enum class Step { Info, SelectArticle }
    /**
     * Sent as the response of a successful initialize, loadSeriesData or loadSeriesArticles;
     * AlreadyInitialized means formData was left as it was.
     */
    enum class SeriesInitState { Initialized, AlreadyInitialized }

    /**
     * Becomes true after a successful initialize or any restoreData; while true, initialize
     * returns at once without loading. resetData does not change it.
     */
    private var initialized = false
    /**
     * Empty placeholder until initialize or restoreData replaces it.
     */
    private var formData = Data(
        pageId = "",
        seriesName = "",
        seriesIntroduction = "",
        seriesId = "",
        coverPhoto = null,
        articlesList = mutableListOf()
    )

    /**
     * Exposes the flow's Data through a function rather than a stored value.
     */
    interface FlowDataProvider {
        val data: () -> Data
    }

    /**
     * Returns the live instance, not a copy, so changes to its var fields or its mutable list by
     * the caller change this view model's state.
     */
    fun getData() = formData

    /**
     * Read from the current config on each call, so validateStep always compares against the
     * latest longText value.
     */
    fun maxSeriesNameLength(): Int = appConfigProvider.config.longText

    /**
     * Example with list [a, b, c] and atArticleId b: INSERT_ABOVE with x gives [a, x, b, c],
     * REPLACE with x gives [a, x, c]. The new id is not checked for duplicates.
     */
    fun addArticle(articleId: String, atArticleId: String?, mode: InsertMode) {
        // The list holds only non-null strings, so a null atArticleId gives -1 and the id is
        // appended at the end, as is an id not found; with duplicates the first match is used.
        val index = formData.articlesList.indexOf(atArticleId)
        if (index < 0) {
            formData.articlesList.add(articleId)
        } else {
            when (mode) {
                InsertMode.INSERT_ABOVE -> formData.articlesList.add(index, articleId)
                InsertMode.REPLACE -> formData.articlesList[index] = articleId
            }
        }
    }

    /**
     * Clears pageId and seriesId too; initialized stays as it is, so a later initialize does not
     * reload.
     */
    fun resetData() {
        formData = Data(pageId = "", seriesName = "", seriesIntroduction = "", seriesId = "", coverPhoto = null, articlesList = mutableListOf())
    }

    /**
     * Parcelable so the whole form can be written into a Bundle or Intent and later handed back to
     * restoreData; pageId and the list reference are fixed, but the list contents can change.
     */
    @Parcelize
    data class Data(
        val pageId: String,
        var seriesName: String,
        var seriesIntroduction: String,
        var seriesId: String?,
        var coverPhoto: PhotoInfo?,
        val articlesList: MutableList<String>
    ) : Parcelable

    /**
     * Response of a successful processStep: Finish carries the saved series, OpenCalbeDexArticle
     * tells the caller to move on to the article step without saving.
     */
    sealed class FlowAction {
        data class Finish(val series: SeriesFragment) : FlowAction()
        data object OpenCalbeDexArticle : FlowAction()
    }

    /**
     * Validation errors carry an empty ErrorInfo message; resolveMessage gives the localized text,
     * or null for ArticleListIsEmpty, which has no string resource.
     */
    sealed class ValidationError(
        private val messageRes: Int? = null
    ) : ErrorInfo("") {
        fun resolveMessage(context: Context): String? = messageRes?.let(context::getString)

        data object NameIsBlank : ValidationError(R.string.series__create_series_series_name_empty_alert)
        data object NameExceedLimit : ValidationError(R.string.series__create_series_series_name_exceed_alert)
        data object ArticleListIsEmpty : ValidationError()
    }

    /**
     * Fetches the series detail and copies name, description and cover into formData; if the
     * response has no series, the fields are left unchanged and the result is still a success.
     */
    suspend fun loadSeriesData(seriesId: String): GraphqlClient.Result<*> =
        when (val guestResult = seriesManager.fetchSeriesDetail(seriesId, null, null, true, false, true)) {
            is GraphqlClient.Result.Failure -> {
                // Network errors get a fixed message; other errors keep their own message.
                val errorInfo = with(guestResult.error) { MessageError(if (isNetworkError) "Fail loading series data" else message) }
                GraphqlClient.Result.Failure(guestResult.source, errorInfo)
            }
            is GraphqlClient.Result.Success -> {
                val series = guestResult.response.result.seriesFragment
                series?.let {
                    formData.seriesName = it.getSeriesEntity().getSummary()
                    formData.seriesIntroduction = it.getSeriesEntity().getDescription()
                        ?: ""
                    formData.coverPhoto = it.getCoverPhoto()
                }
                try {
                    val state: SeriesInitState? = SeriesInitState.Initialized
                    if (state != null) {
                        GraphqlClient.Result.Success(guestResult.source, state)
                    } else {
                        GraphqlClient.Result.Failure(
                            guestResult.source,
                            ErrorInfo("Conversion Error\nsource:\t${guestResult.source}\nfromType:\t${QueryResult::class.java}\ntoType:\t${SeriesInitState::class.java}")
                        )
                    }
                } catch (e: Throwable) {
                    // In debug builds the caught error is rethrown on the main thread so it
                    // crashes visibly; release builds only return it as a Failure.
                    if (DebugConfig.isDebug) {
                        Handler(Looper.getMainLooper()).post { throw e }
                    }
                    GraphqlClient.Result.Failure(guestResult.source, ErrorMapper.fromThrowable(e))
                }
            }
        }

    /**
     * Loads the series' articles, with the count read from config.articleText, and appends their
     * ids to formData.articlesList.
     */
    suspend fun loadSeriesArticles(seriesId: String): GraphqlClient.Result<*> {
        val guestResult = when (val result = seriesManager.fetchSeriesArticles(seriesId, null, false, appConfigProvider.config.articleText, true)) {
            is GraphqlClient.Result.Failure -> {
                // If building the error itself throws, the throwable is mapped by ErrorMapper
                // instead, and in debug builds a RuntimeException naming the source is also thrown
                // on the main thread.
                val errorInfo = try {
                    with(result.error) { MessageError(if (isNetworkError) "Fail loading series articles data" else message) }
                } catch (e: Throwable) {
                    // In debug builds the mapping failure is rethrown on the main thread
                    if (DebugConfig.isDebug) {
                        Handler(Looper.getMainLooper()).post { throw RuntimeException("mapError Exception: ${result.source}") }
                    }
                    ErrorMapper.fromThrowable(e)
                }
                GraphqlClient.Result.Failure(result.source, errorInfo)
            }
            is GraphqlClient.Result.Success -> result
        }

        return when (guestResult) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(guestResult.source, guestResult.error)
            is GraphqlClient.Result.Success -> try {
                val articlesIds: List<String> = guestResult.response.result.map { it.id }

                // addAll appends rather than replaces; on the initialize path the list was just
                // recreated, so it starts empty.
                formData.articlesList.addAll(articlesIds)
                val state: SeriesInitState? = SeriesInitState.Initialized
                if (state != null) {
                    GraphqlClient.Result.Success(guestResult.source, state)
                } else {
                    GraphqlClient.Result.Failure(
                        guestResult.source,
                        ErrorInfo("Conversion Error\nsource:\t${guestResult.source}\nfromType:\t${QueryResult::class.java}\ntoType:\t${SeriesInitState::class.java}")
                    )
                }
            } catch (e: Throwable) {
                if (DebugConfig.isDebug) {
                    Handler(Looper.getMainLooper()).post { throw e }
                }
                GraphqlClient.Result.Failure(guestResult.source, ErrorMapper.fromThrowable(e))
            }
        }
    }

    /**
     * Runs the mode's loading path at most once per successful load; a Failure leaves initialized
     * false so the caller can retry.
     */
    suspend fun initialize(
        pageId: String,
        seriesId: String?,
        mode: CreateSeriesActivity.Mode
    ): GraphqlClient.Result<*> {
        // Empty source because no request was made.
        if (initialized) return GraphqlClient.Result.Success("", SeriesInitState.AlreadyInitialized)

        // Starts from an empty form holding only the page and series ids, so every mode fills a
        // fresh list.
        formData = Data(pageId, "", "", seriesId, null, mutableListOf())

        // The also at the end marks the flow initialized only when the chosen path returns a
        // Success.
        return when (mode) {
            CreateSeriesActivity.Mode.Create -> {
                // Called before the page query, so the maxSeriesPerPage read below comes after
                // this fetch.
                appConfigProvider.fetchConfig()
                val pageResult = when (val result = seriesManager.fetchSeriesesPageWithDefaults(formData.pageId, null, false)) {
                    is GraphqlClient.Result.Failure -> {
                        val errorInfo = try {
                            with(result.error) { MessageError(if (isNetworkError) "Fail loading data" else message) }
                        } catch (e: Throwable) {
                            if (DebugConfig.isDebug) {
                                Handler(Looper.getMainLooper()).post { throw RuntimeException("mapError Exception: ${result.source}") }
                            }
                            ErrorMapper.fromThrowable(e)
                        }
                        GraphqlClient.Result.Failure(result.source, errorInfo)
                    }
                    is GraphqlClient.Result.Success -> result
                }

                // The block gets the page response as it and turns it into a Success or a Failure.
                val checkedResult = pageResult.runSafely {
                    val config = appConfigProvider.config

                    // Example: with maxSeriesPerPage 10, a totalCount of 10 gives a Failure whose
                    // message and code are localized strings, while 9 passes the response on.
                    if (it.totalCount >= config.maxSeriesPerPage) {
                        GraphqlClient.Result.Failure(
                            source = "check maxSeriesPerPage", error = ErrorInfo(
                                message = contextProvider.context.getString(R.string.gqlerror__description_exceed_limit_series_per_page),
                                code = contextProvider.context.getString(R.string.gqlerror__title_exceed_limit_series_per_page)
                            )
                        )
                    } else {
                        GraphqlClient.Result.Success("check maxSeriesPerPage", it)
                    }
                }

                when (checkedResult) {
                    is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(checkedResult.source, checkedResult.error)
                    is GraphqlClient.Result.Success -> try {
                        val state: SeriesInitState? = SeriesInitState.Initialized
                        if (state != null) {
                            GraphqlClient.Result.Success(checkedResult.source, state)
                        } else {
                            GraphqlClient.Result.Failure(
                                checkedResult.source,
                                ErrorInfo("Conversion Error\nsource:\t${checkedResult.source}\nfromType:\t${BditSeriesManager.SeriesesResponse::class.java}\ntoType:\t${SeriesInitState::class.java}")
                            )
                        }
                    } catch (e: Throwable) {
                        if (DebugConfig.isDebug) {
                            Handler(Looper.getMainLooper()).post { throw e }
                        }
                        GraphqlClient.Result.Failure(checkedResult.source, ErrorMapper.fromThrowable(e))
                    }
                }
            }

            CreateSeriesActivity.Mode.EditInfo -> {
                // EditInfo and EditEpisodes need a non-null seriesId; a null one throws here
                // before any request.
                loadSeriesData(seriesId!!)
            }

            CreateSeriesActivity.Mode.EditEpisodes -> {
                loadSeriesArticles(seriesId!!)
            }
        }
            .also { if (it is GraphqlClient.Result.Success) initialized = true }
    }

    /**
     * Marks the flow initialized so a later initialize keeps the restored data instead of
     * reloading it.
     */
    fun restoreData(data: Data) {
        initialized = true
        formData = data
    }

    /**
     * Disposes the current set, or a fresh empty set if the current one was already disposed.
     */
    fun disposeRequests() {
        disposablesOrNew().dispose()
    }

    /**
     * Example: in Create mode on the Info step with a valid name, the result is
     * OpenCalbeDexArticle and nothing is saved; in EditInfo mode the same step saves and returns
     * Finish.
     */
    suspend fun processStep(
        currentFragment: Fragment,
        mode: CreateSeriesActivity.Mode
    ): GraphqlClient.Result<*> {
        val step = stepOf(currentFragment)

        // Only a passing validation runs the block; a validation Failure is returned as the
        // result.
        return validateStep(step).runSafely {
            if (mode == CreateSeriesActivity.Mode.Create && step == Step.Info) {
                GraphqlClient.Result.Success("", FlowAction.OpenCalbeDexArticle)
            } else {
                when (val saveResult = saveSeries(mode)) {
                    is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(saveResult.source, saveResult.error)
                    is GraphqlClient.Result.Success -> try {
                        // The save response is cast to SeriesFragment; a failed cast ends in the
                        // catch and becomes a Failure.
                        val seriesFragment = saveResult.response as SeriesFragment
                        GraphqlClient.Result.Success(saveResult.source, FlowAction.Finish(seriesFragment))
                    } catch (e: Throwable) {
                        if (DebugConfig.isDebug) {
                            Handler(Looper.getMainLooper()).post { throw e }
                        }
                        GraphqlClient.Result.Failure(saveResult.source, ErrorMapper.fromThrowable(e))
                    }
                }
            }
        }

    }

    /**
     * The name is checked for blank before length, so a name of only spaces gives NameIsBlank.
     * With maxSeriesNameLength 50, a 51-character name gives NameExceedLimit.
     */
    private fun validateStep(step: Step): GraphqlClient.Result<*> {
        return when (step) {
            Step.Info -> {
                when {
                    formData.seriesName.isBlank() ->
                        GraphqlClient.Result.Failure("validateInput", ValidationError.NameIsBlank)

                    formData.seriesName.length > maxSeriesNameLength() ->
                        GraphqlClient.Result.Failure("validateInput", ValidationError.NameExceedLimit)

                    else ->
                        GraphqlClient.Result.Success("validateInput", Unit)
                }
            }

            Step.SelectArticle -> {
                if (formData.articlesList.isEmpty()) {
                    GraphqlClient.Result.Failure("validateInput", ValidationError.ArticleListIsEmpty)
                } else {
                    GraphqlClient.Result.Success("validateInput", Unit)
                }
            }
        }
    }

    /**
     * Any fragment other than the two known types is treated as the Info step.
     */
    fun stepOf(currentFragment: Fragment): Step = when (currentFragment) {
        is CreateSeriesFragment -> Step.Info
        is CreateSeriesArticlesFragment -> Step.SelectArticle
        else -> Step.Info
    }

    /**
     * Uploads the cover only when it has a photoUri but no photoId; an upload failure returns at
     * once with source savePhotoSuspend and no series update.
     */
    suspend fun saveSeries(mode: CreateSeriesActivity.Mode): GraphqlClient.Result<*> {
        formData.coverPhoto
            ?.takeIf { it.photoId == null }
            ?.photoUri
            ?.let { photoUri ->
                when (val photoUploadResult = seriesManager.uploadSeriesPhoto(photoUri, formData.pageId)) {
                    is GraphqlClient.Result.Failure -> return GraphqlClient.Result.Failure("savePhotoSuspend", photoUploadResult.error)
                    is GraphqlClient.Result.Success -> {
                        // The uploaded PhotoInfo replaces the local one, so a later save skips the
                        // upload when this one has a photoId.
                        formData.coverPhoto = photoUploadResult.response
                    }
                }
            }

        // Create sends all four fields, EditInfo sends name, description and cover, EditEpisodes
        // sends only the article list.
        val seriesInput = when (mode) {
            CreateSeriesActivity.Mode.Create -> SeriesInput(
                name = Optional.of(formData.seriesName),
                description = Optional.of(formData.seriesIntroduction),
                coverPhoto = Optional.of(formData.coverPhoto?.photoId),
                articles = Optional.of(formData.articlesList)
            )

            CreateSeriesActivity.Mode.EditInfo -> SeriesInput(
                name = Optional.of(formData.seriesName),
                description = Optional.of(formData.seriesIntroduction),
                coverPhoto = Optional.of(formData.coverPhoto?.photoId)
            )

            CreateSeriesActivity.Mode.EditEpisodes -> SeriesInput(
                articles = Optional.of(formData.articlesList)
            )
        }

        // Sends the seriesId as set by initialize or restoreData, together with the pageId, and
        // returns the manager's result as it is.
        return seriesManager.updateSeries(
            formData.seriesId,
            formData.pageId,
            seriesInput
        )
    }

    /**
     * Stores the value through updateField and always returns null, so no field error is reported.
     */
    fun validateValue(tag: String, value: String): FieldError? {
        updateField(tag, value)
        return null
    }

    /**
     * Only the single confirm item, index 0, finishes the activity; cancelling leaves the flow
     * open.
     */
    fun showDiscardDialog(context: CreateSeriesActivity) {
        val confirmation = MenuDialogFragment.Factory.newInstance(
            title = context.getString(R.string.series_create__action_discard_title),
            showTitle = true,
            items = arrayOf(context.getString(R.string.series_create__action_discard_confirm)),
            listener = object : MenuDialogFragment.MenuItemListener { override fun onSelect(index: Int) {
                if (index == 0) {
                    context.finish()
                }
            } },
            showCancel = true,
            itemColors = arrayListOf(R.color.textError),
            cancelText = context.getString(R.string.series_create__action_discard_cancel)
        )

        confirmation.show(context.supportFragmentManager, "")
    }

    /**
     * Only the two known tags change the form; any other tag is ignored.
     */
    fun updateField(tag: String, text: String) {
        when (tag) {
            "SERIES_NAME" -> formData.seriesName = text
            "SERIES_INTRODUCTION" -> formData.seriesIntroduction = text
        }
    }

    /**
     * Error holding a plain message, used for the load failures above.
     */
    class MessageError(message: String) : ErrorInfo(message)

    /** The flow was closed; its pages take it as handled. */
    data object ClosedEvent : ErrorInfo("")
}
