/*
 * Shows a topic's settings screen with its photo, name and introduction, for the topic id passed
 * through the launch intent. Views are inflated and wired in setupContent, and every onResume
 * subscribes to topicManager's detail stream for that id. The subscription is added to
 * getStopDisposable, and each emitted topic is bound to the views on the main thread. The photo
 * button opens a crop picker whose result is uploaded through a lazily built TopicActionPresenter,
 * while the introduction row opens EditTopicIntroductionActivity.
 */
package com.meltatra.longtunman.feature.topic.settingInfo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.TopicSettingInfoActivityBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.error.ErrorMapper
import app.feed12.TopicFullFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.screen.ActivityExtras
import app.photo4.PhotoCropLauncher
import app.repository.TopicManager
import app.topic.action.TopicActionPresenter
import topicext.title
import topicutil.getPhoto
import topicext.statTarget
import app.analytics5.ClickTracker

class TopicSettingInfoActivity : TopicSettingInfoActivityBase() {
    /**
     * createIntent stores the id under "TOPIC_ID", the same key getTopicId reads, so any launch
     * without this extra makes getTopicId throw.
     */
    companion object TopicSettingInfoLauncher {
        fun createIntent(context: Context, topicId: String): Intent =
            Intent(context, TopicSettingInfoActivity::class.java).apply {
                putExtra("TOPIC_ID", topicId)
            }
    }

    override val screenName: String = "topic_setting:info"

    private lateinit var binding: TopicSettingInfoActivityBinding

    @Inject
    lateinit var topicManager: TopicManager

    /**
     * Lazy, so the presenter is built on the first upload, after injection has set topicManager;
     * building it at construction would read the uninitialized lateinit and throw.
     */
    private val presenter by lazy { createPresenter() }

    private val photoSelectHelper = PhotoCropLauncher(this, ::onPhotoSelected)

    /**
     * The presenter gets the activity only through getActivityIfAlive, no fragment and no builder
     * options (both lambdas return null), and uses the same stop disposable as the topic
     * subscription.
     */
    private fun createPresenter(): TopicActionPresenter {
        return TopicActionPresenter(
            topicManager = topicManager,
            photoUploadHelper = photoSelector,
            bditErrorDialog = bditErrorDialog,
            bditAlertDialog = bditAlertDialog,
            sinkManager = sinkManager,
            activityProvider = ::getActivityIfAlive,
            fragmentProvider = { null },
            disposableProvider = { getStopDisposable() },
            builderOptionsProvider = { null }
        )
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Binding must be assigned before setupToolbar and setupClickListeners, which both read
        // it.
        binding = TopicSettingInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing on every resume refreshes the screen after returning, for example from the
        // introduction editor.
        subscribeToTopic()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setSupportActionBar(toolbar)
            // supportActionBar is nullable, so each setting is skipped if no action bar was set.
            with(supportActionBar) {
                this?.setDisplayHomeAsUpEnabled(true)
                this?.setDisplayShowHomeEnabled(true)
                this?.title = getString(R.string.community_setting__info_title)
            }
        }
    }

    private fun setupClickListeners() {
        // Both rows use debounced listeners, and the viewTag lambdas supply a fixed screen name
        // per control.
        ClickTracker.setDebouncedClickListener(
            binding.btnEdiTopicPhoto,
            viewTag = { getPhotoChangeScreenName() },
            listener = { view -> openPhotoChanger(view) }
        )
        ClickTracker.setDebouncedClickListener(
            binding.vIntroduction,
            viewTag = { getIntroductionScreenName() },
            listener = { view -> openIntroductionEditor(view) }
        )
    }

    private fun getPhotoChangeScreenName(): String = "topic_setting:edit_profile:photo_change"

    private fun getIntroductionScreenName(): String {
        return "topic_setting:edit_profile:introduction"
    }

    private fun openPhotoChanger(view: View) {
        // The cropped result comes back through onPhotoSelected, the callback given to
        // photoSelectHelper.
        photoSelectHelper.launchPicker(PhotoSpec.Profile())
    }

    private fun openIntroductionEditor(view: View) {
        ActivityExtras.startActivityWithAnimations(this, EditTopicIntroductionActivity.createIntent(this, getTopicId()))
    }

    private fun subscribeToTopic() {
        topicManager.observeTopicDetail(getTopicId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTopicLoaded, ::onTopicLoadError)
            .also { getStopDisposable().add(it) }
    }

    private fun onTopicLoaded(topic: TopicFullFragment?) {
        // A null topic is ignored, so the views keep whatever they last showed.
        topic?.let(::bindTopic)
    }

    private fun onTopicLoadError(e: Throwable) {
        // Under RxJava an error ends the stream, so no more updates arrive until the next onResume
        // subscribes again.
        bditErrorDialog.handleError(this, ErrorMapper.toErrorInfo(e))
    }

    private fun onPhotoSelected(result: PhotoCropLauncher.CropResult?) {
        // A null result or a null cropUri uploads nothing.
        result?.cropUri?.let { cropUri ->
            presenter.uploadTopicPhoto(getTopicId(), cropUri)
        }
    }

    private fun getTopicId(): String =
        intent.extras?.getString("TOPIC_ID")!!

    private fun bindTopic(topic: TopicFullFragment) {
        with(binding) {
            vPhoto.bindData(
                "",
                TopicPreviewPhotoView.Data(
                    topicId = topic.topicFragment.id,
                    topicPhoto = topic.topicFragment.getPhoto(),
                    topicStatus = topic.topicFragment.status,
                    viewUI = TopicPreviewPhotoView.ViewUI(
                        backgroundRes = R.color.containerSecondary
                    ),
                    statTarget = topic.topicFragment.statTarget()
                )
            )
            vTopicName.setUserInfo(topic.topicFragment.title())
            // The name row is shown but disabled, so it cannot be edited here.
            vTopicName.setRowEnabled(false)
            // A missing, empty or whitespace-only introduction such as "  " shows the not-set
            // string instead.
            vIntroduction.setUserInfo(
                topic.topicFragment.profile?.introduction?.takeIf { it.isNotBlank() }
                    ?: getString(R.string.community_setting__not_set)
            )
        }
    }
}
