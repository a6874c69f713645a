/*
 * Reads an article aloud with Android TextToSpeech, shows progress in a mini-player footer and
 * posts stat actions as each spoken block finishes. playArticle first requests audio focus. It
 * then either reuses the blocks already loaded for the same stat target or fetches the article and
 * builds them into articleData, and ends in initializeTts. initializeTts picks an engine, skipping
 * any recorded in failedEngines, creates or reuses the TextToSpeech instance and queues every
 * block from readingIndex on, using the list index as the utterance id. onDone parses that id back
 * to post stats and advance readingIndex, and state changes go out through playerStateSubject.
 * onClose releases focus and the engine, clears articleData and removes the footer.
 */
package article.tts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.view.animation.AnimationUtils
import app.analytics.AnalyticsLogger
import app.article.preview.articleBody
import app.article.preview.buildSpeechItems
import app.article.preview.coverPhoto
import app.auth.flow.ErrorDispatcher
import app.error.toErrorInfo
import app.injection2.ApplicationHolder
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import com.branotix.sink.models.StatActionDto
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.math.max
import localization.LocaleManager
import playback.stats.PlaybackCallback
import playback.stats.SoundManager
import context.ContextProvider
import ui.miniplayer.MiniPlayerView

class TtsPlayer(
    private val alertDialog: AlertFactory,
    private val articleManager: ArticleDataManager,
    private val bditErrorDialog: ErrorDispatcher,
    private val persistentFooterView: PersistentFooterView,
    private val soundManager: SoundManager,
    private var sinkManager: SinkManager,
    private var externalAnalyticUtil: AnalyticsLogger,
    private val contextProvider: ContextProvider // Injected context provider
) : PersistentFooterView.ViewFactory,
    MiniPlayerView.MiniPlayerListener,
    PlaybackCallback {

    /**
     * Null until initializeTts builds an engine, and set back to null by shutdownTts; while
     * non-null, initializeTts only queues text on the existing instance.
     */
    private var tts: TextToSpeech? = null
    /**
     * Subscription of the running article fetch; stopSpeaking disposes it so a late fetch result
     * cannot load an article and start speech after a stop.
     */
    private var fetchDisposable: Disposable? = null
    /**
     * Keeps the utterance error handler from stacking dialogs; only the button callbacks of the
     * two engine dialogs set it back to false.
     */
    private var dialogShowing: Boolean = false

    // Pending action to run once delayed audio focus is granted
    private var pendingFocusAction: (() -> Unit)? = null

    /**
     * Null means no article is active. Its readingIndex is mutated in place, while other field
     * changes replace the object through copy.
     */
    var articleData: ArticleData? = null
    /**
     * Fallback engine, used when the system default setting is absent or the chosen engine has
     * failed.
     */
    private val defaultEngine = "com.google.android.tts"
    /**
     * Replays the latest player state to new subscribers; createView reads its current value to
     * bind the mini player.
     */
    val playerStateSubject = BehaviorSubject.create<TextToSpeechPlayerData>()
    /**
     * Maps engine package to a failure reason such as "<code>(lang)" or "<code>(init)". Insertion
     * order keeps the dialog list in failure order, and nothing in this class removes entries, so
     * a failed engine is skipped for the life of this player.
     */
    private val failedEngines = linkedMapOf<String, String>()
    /**
     * Pre-O focus listener: every change other than a full gain, including transient loss and
     * ducking, pauses speech.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange != AudioManager.AUDIOFOCUS_GAIN) onPause()
    }
    /**
     * Built only on Android O and later and null below it, so each use of audioFocusRequest sits
     * behind the same SDK check. Delayed gain is accepted so a DELAYED request result can later
     * resume through the listener.
     */
    private val audioFocusRequest =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            )
                .setAcceptsDelayedFocusGain(true)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                .setOnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        // Only permanent loss pauses; other changes such as transient loss match
                        // no branch and do nothing.
                        AudioManager.AUDIOFOCUS_LOSS -> onPause()
                        // Runs the action deferred by requestAudioFocus once and clears it, so a
                        // later regain does not replay it.
                        AudioManager.AUDIOFOCUS_GAIN -> {
                            // Resume from pending action
                            pendingFocusAction?.invoke()
                            pendingFocusAction = null
                        }
                    }
                }
                .build()
        } else {
            null
        }

    // TTS helper functions
    private fun stopSpeaking() {
        // stop drops everything already queued in the engine, which speakFromReadingIndex relies
        // on because it appends.
        tts?.stop()
        fetchDisposable?.dispose()
        fetchDisposable = null
    }

    /**
     * Queues each block from readingIndex to the end with QUEUE_ADD, giving each the utterance id
     * of its list index as a string, which onDone turns back into an Int. For example, with 5
     * blocks and readingIndex 2 it queues ids "2", "3" and "4". Returns silently when there is no
     * article or its blocks are not loaded yet.
     */
    private fun speakFromReadingIndex() {
        val currentData = articleData ?: return
        val currentArticle = currentData.article
        val readTextList = currentArticle.readTextInfoList ?: return
        readTextList.forEachIndexed { index, readText ->
            if (index >= currentArticle.readingIndex) {
                tts?.speak(readText.text, TextToSpeech.QUEUE_ADD, null, "$index")
            }
        }
    }

    /**
     * onPause stops speech and emits the Pause status, and the index reset makes the next resume
     * start at the first block.
     */
    fun resetToBeginning() {
        onPause()
        articleData?.article?.readingIndex = 0
    }

    /**
     * Releasing the engine and nulling the field forces the next initializeTts to build a new
     * instance and repeat the language check.
     */
    fun shutdownTts() {
        tts?.shutdown()
        tts = null
    }

    // Fetches article and processes read texts
    private fun fetchArticleAndPlay(
        activity: Activity,
        articleId: String,
        inputUtteranceId: Int?,
        utteranceId: String?
    ) {
        // Takes only the first article emission and handles it on the main thread. On success it
        // shows the Reading state, builds the speech blocks, stores them with a start index and
        // starts TTS. On error it closes the player before showing the error.
        fetchDisposable = articleManager.observeArticleAuthor(articleId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fetchedArticle ->
                    // Update UI state
                    playerStateSubject.onNext(
                        TextToSpeechPlayerData(
                            textToSpeechPlayerViewData = MiniPlayerView.Data(
                                fetchedArticle.id,
                                fetchedArticle.coverPhoto,
                                fetchedArticle.articleBody.teaser.title.orEmpty(),
                                fetchedArticle.stat_target
                            ),
                            status = PlayStatus.Reading
                        )
                    )

                    // FundEventHandler.getAll() is read here for the blocks and again below for
                    // the list of actions still to post.
                    val articleContentSpeech = fetchedArticle.buildSpeechItems(
                        context = activity,
                        blockStatActionList = FundEventHandler.getAll(),
                    )
                    // Start index: the position of utteranceId in the new blocks, otherwise
                    // inputUtteranceId, otherwise 0. For example, id "b" at position 3 gives 3,
                    // and a missing id with a null inputUtteranceId gives 0.
                    val newUtteranceId =
                        articleContentSpeech.indexOfFirst { it.id == utteranceId }
                            .takeIf { it >= 0 }
                            ?: inputUtteranceId ?: 0
                    // Replaces the placeholder set in playArticle. statTarget now comes from the
                    // fetched article, and the uncollected list starts with every registered stat
                    // action; onDone removes each one once it is posted.
                    articleData = ArticleData(
                        article = ArticleData.Article(
                            id = articleId,
                            readTextInfoList = articleContentSpeech,
                            readingIndex = newUtteranceId,
                            unCollectStatActionList = FundEventHandler
                                .getAll()
                                .map { it.statAction },
                            statTarget = fetchedArticle.stat_target
                        )
                    )
                    // A null engine lets the system default engine setting decide.
                    initializeTts(
                        activity = activity,
                        engineName = null
                    )
                },
                { e ->
                    onClose()
                    // onClose runs first so the player is already cleared when the error dialog
                    // appears.
                    bditErrorDialog.handleError(activity, e.toErrorInfo())
                }
            )
    }

    // Initializes TTS with given engine and sets up listeners
    private fun initializeTts(
        activity: Activity,
        engineName: String?
    ) {
        // Engine order: the argument, then the system default TTS setting, then defaultEngine. It
        // is a var because a known failed engine is swapped for defaultEngine below, and the
        // listener callbacks log this final value.
        var engine = engineName
            ?: Settings.Secure.getString(
                ApplicationHolder.application.contentResolver,
                Settings.Secure.TTS_DEFAULT_SYNTH
            ) ?: defaultEngine

        // For a known failed engine: switch to defaultEngine unless it is the default itself or
        // the default has failed too. Otherwise show the dialog that lists all recorded failures
        // and return without speaking.
        if (failedEngines.containsKey(engine)) {
            if (engine != defaultEngine && !failedEngines.containsKey(defaultEngine)) {
                engine = defaultEngine
            } else {
                if (engine.equals(defaultEngine)) {
                    showEngineFailureDialog(activity)
                } else {
                    showEngineFailureDialog(activity)
                }
                return
            }
        }

        // A live instance was already checked, so it goes straight to queueing; the progress
        // listener below is still set again.
        if (tts != null) {
            speakFromReadingIndex()
        } else {
            // Initialization reports back asynchronously, and the engine is built on the
            // application context rather than on the activity.
            tts = TextToSpeech(ApplicationHolder.application, { status ->
                if (status == TextToSpeech.SUCCESS) {
                    // Sets the Thai locale, then asks the engine whether it supports it; only the
                    // result codes handled below lead to speech or a fallback.
                    tts?.language = LocaleManager.thaiLocale
                    val langCheck = tts?.isLanguageAvailable(LocaleManager.thaiLocale)
                    when (langCheck) {
                        // Language ready: register the footer with this as its view factory, hook
                        // into SoundManager, then queue the blocks.
                        TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE,
                        TextToSpeech.LANG_COUNTRY_AVAILABLE,
                        TextToSpeech.LANG_AVAILABLE -> {
                            // Ready
                            persistentFooterView.register(
                                key = PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
                                viewFactory = this
                            )
                            // Registered only once the engine is ready, so onPlaybackStopRequested can
                            // pause speech.
                            soundManager.addCallback(this)
                            speakFromReadingIndex()
                        }

                        // The language is unsupported by this engine: record it and retry once
                        // with the default engine, or close and report if the default is the one
                        // failing.
                        TextToSpeech.LANG_NOT_SUPPORTED -> {
                            failedEngines[engine] = "$langCheck(lang)"
                            if (engine != defaultEngine) {
                                // Shutting down first clears tts, so the recursive call creates a
                                // new instance for the default engine instead of reusing this one.
                                shutdownTts() // Reset to try new engine
                                initializeTts(activity, defaultEngine)
                            } else {
                                onClose()
                                showEngineFailureDialog(activity)
                            }
                        }

                        // Missing voice data gets no engine fallback; the player closes and the
                        // dialog offers to install TTS data.
                        TextToSpeech.LANG_MISSING_DATA -> {
                            onClose()
                            showUnsupportedLanguageDialog(activity)
                        }
                    }
                } else {
                    // Init failure uses the same fallback as an unsupported language, but is
                    // recorded with the status code and an "(init)" suffix.
                    failedEngines[engine] = "$status(init)"
                    if (engine != defaultEngine) {
                        shutdownTts() // Reset to try new engine
                        initializeTts(activity, defaultEngine)
                    } else {
                        onClose()
                        showEngineFailureDialog(activity)
                    }
                }
            }, engine)
        }

        // Replaces any earlier listener on each call. The callbacks capture this call's engine and
        // activity, and they run off the main thread, so state changes are posted to the main
        // looper.
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // Start events are only logged for diagnostics.
                externalAnalyticUtil.logEvent(
                    "debug_tts_start",
                    Bundle().apply {
                        putString("engine", engine)
                        putString("article", articleData?.article?.id)
                        putString("index", utteranceId)
                    }
                )
            }

            override fun onDone(utteranceId: String) {
                externalAnalyticUtil.logEvent(
                    "debug_tts_done",
                    Bundle().apply {
                        putString("engine", engine)
                        putString("article", articleData?.article?.id)
                        putString("index", utteranceId)
                    }
                )
                // Parsed before the post; the id is always a list index queued by
                // speakFromReadingIndex.
                val utteranceIndex = utteranceId.toInt()
                // Posted to the main looper so articleData is read and written on the same thread
                // as the player controls.
                Handler(Looper.getMainLooper()).post {
                    articleData?.let { articleData ->
                        val readTextInfoList = articleData.article.readTextInfoList
                        if (readTextInfoList != null) {
                            val readTextInfo = readTextInfoList.getOrNull(utteranceIndex)
                            if (readTextInfo != null) {
                                // A. add all action in read text to post to stat
                                val unCollectActionList = articleData.article.unCollectStatActionList
                                // Posts only this block's actions that are still uncollected, so
                                // each action is sent once per loaded article. Nothing is posted
                                // while statTarget is null.
                                readTextInfo.actions.filter {
                                    unCollectActionList.contains(it)
                                }.forEach {
                                    articleData.article.statTarget?.let { statTarget ->
                                        sinkManager.postStatAction(statTarget, it)
                                    }
                                }

                                // B. sync article unCollectStatActionList with last played index
                                val newUnCollectList = articleData.article.unCollectStatActionList
                                    .filter { !readTextInfo.actions.contains(it) }
                                this@TtsPlayer.articleData = articleData.copy(
                                    article = articleData.article.copy(
                                        unCollectStatActionList = newUnCollectList
                                    )
                                )
                            }
                        }
                    }

                    // update readingIndex to the next utterance
                    val lastWordIndex =
                        (this@TtsPlayer.articleData?.article?.readTextInfoList?.size ?: 0) - 1
                    val index = maxOf(lastWordIndex, 0)
                    // The next block, capped at the last. With 5 blocks, finishing "2" gives 3 and
                    // finishing "4" gives min(5, 4) = 4.
                    articleData?.article?.readingIndex = minOf(utteranceIndex + 1, index)
                    // Reset to the beginning when playback is finished
                    if (utteranceId == index.toString()) {
                        // The reset emits Pause and moves back to block 0. The engine is freed, so
                        // a later play builds a new one, but the footer stays registered.
                        resetToBeginning()
                        shutdownTts() // Free resources
                    }
                }
            }

            // This deprecated overload only logs.
            override fun onError(utteranceId: String?) {
                externalAnalyticUtil.logEvent(
                    "debug_tts_error",
                    Bundle().apply {
                        putString("engine", engine)
                        putString("article", articleData?.article?.id)
                        putString("index", utteranceId)
                    }
                )
            }

            // Logs the error with its code, then on the main thread closes the player and shows at
            // most one dialog. A service error leads to the install-data dialog, posted one more
            // loop later; any other code leads to the engine failure list. The error is not added
            // to failedEngines.
            override fun onError(utteranceId: String?, errorCode: Int) {
                super.onError(utteranceId, errorCode)
                externalAnalyticUtil.logEvent(
                    "debug_tts_error",
                    Bundle().apply {
                        putString("engine", engine)
                        putString("article", articleData?.article?.id)
                        putString("index", utteranceId)
                        putInt("error_code", errorCode)
                    }
                )
                Handler(Looper.getMainLooper()).post {
                    onClose()
                    if (!dialogShowing) {
                        dialogShowing = true
                        if (errorCode == TextToSpeech.ERROR_SERVICE) {
                            // Show in next frame
                            Handler(Looper.getMainLooper()).post {
                                showUnsupportedLanguageDialog(activity)
                            }
                        } else {
                            showEngineFailureDialog(activity)
                        }
                    }
                }
            }
        })
    }

    // Dialog helpers
    private fun showUnsupportedLanguageDialog(activity: Activity) {
        // The positive button clears the flag and opens the TTS data installer if some activity
        // can handle it, otherwise it falls back to the engine failure dialog. The negative button
        // only clears the flag.
        alertDialog.decisionDialog(
            activity = activity,
            dialogKey = "unsupported_language_error",
            title = activity.getString(R.string.error_message__error_title),
            message = activity.getString(R.string.miscellaneous__text_to_speech_missing_dialog_message),
            positiveButton = activity.getString(R.string.miscellaneous__text_to_speech_missing_dialog_settings),
            onClickCancel = activity.getString(R.string.miscellaneous__text_to_speech_missing_dialog_cancel)
        ).setPositiveCallback {
            dialogShowing = false
            val intent = Intent()
            intent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                showEngineFailureDialog(activity)
            }
        }.setNegativeCallback {
            dialogShowing = false
        }.show()
    }

    private fun showEngineFailureDialog(activity: Activity) {
        // One line per failed engine in insertion order, built from the reason and the engine
        // package by the item string resource.
        val failureMessage = failedEngines.map { entry ->
            activity.getString(
                R.string.error_message__article_option_read_text_engine_fail_item,
                entry.value, entry.key
            )
        }.joinToString("\n")
        alertDialog.confirmDialog(
            context = activity,
            analyticsTag = "unsupported_tts_error",
            title = activity.getString(R.string.error_message__error_title),
            message = activity.getString(
                R.string.error_message__article_option_read_text_engine_fail,
                failureMessage
            ),
            positiveText = activity.getString(R.string.all__ok)
        ).setPositiveCallback {
            dialogShowing = false
        }.show()
    }

    private fun showAudioFocusError(activity: Activity) {
        // Shown when focus is refused. It does not touch dialogShowing.
        alertDialog.confirmDialog(
            context = activity,
            analyticsTag = "audiofocus_request_failed",
            title = activity.getString(R.string.article__read_error_title),
            message = activity.getString(R.string.article__read_error_description),
            positiveText = activity.getString(R.string.all__ok)
        ).show()
    }

    // Requests audio focus and executes on focus gain, handling delayed focus
    private fun requestAudioFocus(activity: Activity, onFocusGranted: () -> Unit) {
        // The AudioManager comes from the injected context, not the activity. If it is null the
        // result is null, so on O and later no branch runs and nothing happens, while older
        // versions show the focus error.
        val context = contextProvider.getContext()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val audioFocusResultCompat: Int? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // audioFocusRequest is built on this same SDK branch, so it is non-null here.
                audioManager?.requestAudioFocus(audioFocusRequest!!)
            } else {
                // Deprecated, but required for old Android versions
                audioManager?.requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (audioFocusResultCompat) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    onFocusGranted()
                }

                // The action runs later from the focus listener on gain; a newer delayed request
                // replaces any action still pending.
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                    // Save pending action for onFocusChangeListener
                    pendingFocusAction = onFocusGranted
                }

                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                    showAudioFocusError(activity)
                }
            }
        } else if (audioFocusResultCompat == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onFocusGranted()
        } else {
            showAudioFocusError(activity)
        }
    }

    // Main player actions
    fun playArticle(
        activity: Activity,
        articleId: String,
        inputUtteranceId: String?,
        index: Int?,
        statTarget: String
    ) {
        // Everything happens after focus is granted and after current speech and fetches are
        // stopped. The same stat target reuses the loaded blocks at a new index; anything else
        // posts the 0% play stat and loads the article from scratch.
        requestAudioFocus(activity) {
            stopSpeaking()
            val currentData = articleData
            if (currentData != null && currentData.article.statTarget == statTarget) {
                // indexOfFirst gives -1 for an id that is not found, and index is used only when
                // no blocks are loaded. A -1 or null keeps the current readingIndex, so an unknown
                // id resumes where playback was.
                val newUtteranceId = currentData.article.readTextInfoList?.indexOfFirst { it.id == inputUtteranceId }
                    ?: index
                articleData = currentData.copy(
                    article = currentData.article.copy(
                        readingIndex = if (newUtteranceId == null || newUtteranceId == -1) {
                            currentData.article.readingIndex
                        } else {
                            newUtteranceId
                        }
                    )
                )
                // The Reading status is emitted only when a state already exists, because copy
                // needs a previous value.
                playerStateSubject.value?.let {
                    playerStateSubject.onNext(
                        it.copy(status = PlayStatus.Reading)
                    )
                }
                initializeTts(activity, null)
            } else {
                // post 0% play
                sinkManager.postStatAction(statTarget, StatActionDto.ActionType.PLAY_0P)

                // Placeholder while fetching: with null blocks a seek refetches, and with a null
                // statTarget a repeat playArticle call takes the load path again.
                articleData = ArticleData(
                    article = ArticleData.Article(
                        id = articleId,
                        readTextInfoList = null,
                        unCollectStatActionList = emptyList(),
                        statTarget = null
                    )
                )
                // The Int index is passed as the fallback start index and the string id as the id
                // to look up.
                fetchArticleAndPlay(activity, articleId, index, inputUtteranceId)
            }
        }
    }

    // Resume can resume or seek index by resetting TTS state
    private fun resumeCurrentArticle(activity: Activity) {
        // Speech is stopped so the queue is empty before the seek refills it from the saved index.
        stopSpeaking()
        articleData?.let {
            seekToIndex(activity, it.article.readingIndex)
        }
    }

    /**
     * With blocks loaded it stores the index, shows Reading and restarts TTS. Without them it
     * refetches the article, passing the saved readingIndex as the fallback start.
     */
    private fun seekToIndex(activity: Activity, seekIndex: Int) {
        articleData?.article?.let { article ->
            if (article.readTextInfoList != null) {
                articleData = articleData?.copy(
                    article = article.copy(
                        readingIndex = seekIndex
                    )
                )

                // update status
                playerStateSubject.value?.let {
                    playerStateSubject.onNext(
                        it.copy(status = PlayStatus.Reading)
                    )
                }

                initializeTts(
                    activity = activity,
                    engineName = null
                )
            } else {
                fetchArticleAndPlay(
                    activity = activity,
                    articleId = article.id,
                    inputUtteranceId = article.readingIndex,
                    utteranceId = null
                )
            }
        }
    }

    /**
     * Stops without releasing audio focus. readingIndex still points at the block that was being
     * spoken, since only onDone advances it, so resuming restarts that block from its beginning.
     */
    override fun onPause() {
        stopSpeaking()
        // update status
        playerStateSubject.value?.let {
            playerStateSubject.onNext(
                it.copy(status = PlayStatus.Pause)
            )
        }
    }

    /**
     * Full teardown: focus is released, the engine is shut down and the article is forgotten.
     * failedEngines is kept.
     */
    override fun onClose() {
        // Handle audio focus release
        val context = contextProvider.getContext()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
        } else {
            // Deprecated, for older APIs
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(audioFocusChangeListener)
        }

        stopSpeaking()
        shutdownTts()
        articleData = null
        // An empty state (both fields null) is emitted rather than nothing, so subscribers see
        // that the player closed.
        playerStateSubject.onNext(TextToSpeechPlayerData(null, null))
        persistentFooterView.unregister(PersistentFooterView.FooterKey.TEXT_TO_SPEECH)
    }

    /**
     * Resumes only after focus is granted, or later if the grant is delayed.
     */
    override fun onPlay(activity: Activity) {
        requestAudioFocus(activity) {
            resumeCurrentArticle(activity)
        }
    }

    /**
     * Steps back one block, stopping at 0. With readingIndex 3, block 2 is replayed; at 0, block 0
     * restarts.
     */
    override fun onPreviousBlock(activity: Activity) {
        stopSpeaking()
        articleData?.let {
            seekToIndex(activity, max(it.article.readingIndex - 1, 0))
        }
    }

    /**
     * Has no effect.
     */
    fun onStop() {}

    /**
     * If the given reading screen already shows this article, its content view plays the shake
     * animation through the application's animation starter, when one is set. Otherwise a new
     * reading screen is opened for the article.
     */
    override fun onOpenArticle(
        context: Context,
        articleId: String,
        activity: FeedReadingActivity?
    ) {
        // If already reading the same article, shake
        if (activity != null && activity.articleId == articleId) {
            val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
            ApplicationHolder.application
                .animationStarter
                ?.animate(
                    activity.getContentView(),
                    shake
                )
        } else {
            context.startActivity(
                FeedReadingActivity.newIntentWithOptions(
                    context,
                    articleId,
                    false,
                    false,
                    null,
                    null
                )
            )
        }
    }

    // FooterView interface
    override fun onKeyRemoved(conflictKey: PersistentFooterView.FooterKey) {
        // When the footer slot is taken away, the player closes completely.
        onClose()
    }

    /**
     * Each call builds a new mini player that sends its controls back to this player and binds the
     * latest view data, if any exists.
     */
    override fun createView(context: Context, key: PersistentFooterView.FooterKey): View {
        val view = MiniPlayerView(context).apply {
            setupViewListener(this@TtsPlayer)
            playerStateSubject.value?.textToSpeechPlayerViewData?.let {
                bindData("", it)
            }
        }
        return view
    }

    /**
     * A stop request from SoundManager pauses speech and keeps the reading position.
     */
    override fun onPlaybackStopRequested() {
        onPause()
    }

    /**
     * Both fields are null after onClose, which marks a closed player.
     */
    data class TextToSpeechPlayerData(
        val textToSpeechPlayerViewData: MiniPlayerView.Data?,
        val status: PlayStatus?
    )

    enum class PlayStatus {
        Reading, Pause
    }

    /**
     * The article's readingIndex is the block to speak next. A null readTextInfoList means the
     * blocks have not been fetched yet.
     */
    data class ArticleData(
        val article: Article
    ) {
        data class Article(
            val id: String,
            val readTextInfoList: List<ReadTextInfo>?,
            var readingIndex: Int = 0,
            val unCollectStatActionList: List<StatActionDto.ActionType>,
            val statTarget: String?
        )

        /**
         * The id is matched against the utterance id given to playArticle, and the actions are
         * posted when this block finishes speaking.
         */
        data class ReadTextInfo(
            val id: String,
            val text: String,
            val actions: List<StatActionDto.ActionType>
        )
    }
}
