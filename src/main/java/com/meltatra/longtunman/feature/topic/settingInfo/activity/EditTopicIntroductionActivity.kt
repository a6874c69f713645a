/*
 * Lets the user edit a topic's introduction text. On setup it fetches the topic summary, then
 * configures and binds a multi-line form field, keeping the restored text on recreation. The save
 * menu item runs a suspend handler that sanitizes the text and sends it as a TopicProfileInput
 * through setTopicProfileSuspend. On success the screen finishes; on failure it clears loading and
 * shows the error. finish always hides the soft keyboard first.
 */
package com.meltatra.longtunman.feature.topic.settingInfo.activity

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import app.binding.EditTopicIntroductionBinding
import app.graphql4.GraphqlClient
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import app.config5.RemoteConfigRepository
import app.error.toErrorInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import validation.FieldError
import javax.inject.Inject
import app.coroutine.context.y0_2
import app.repository.TopicManager
import app.schema.TopicProfileInput
import app.ui.form.TextSanitizer
import topicinfo.TopicInfo

class EditTopicIntroductionActivity : EditTopicIntroductionActivityBase(), FormTextField.FieldListener {

    @Inject
    lateinit var appConfigProvider: RemoteConfigRepository

    @Inject
    lateinit var topicManager: TopicManager

    private lateinit var binding: EditTopicIntroductionBinding

    /**
     * Set in setupContent before loadIntroduction runs. Read later inside the subscribe callback
     * when choosing the field's value.
     */
    private var isRecreated: Boolean = false

    override val screenName: String = "topic_setting:introduction"

    /**
     * Read from remote config on each access, so the field's limit is whatever value is current
     * when the summary arrives.
     */
    private val introductionMaxLength: Int get() = appConfig.longText

    private val appConfig: RemoteConfigRepository.Config
        get() = appConfigProvider.getConfig()

    private val topicId: String get() = intent.extras?.getString(ARGS_TOPIC_ID)!!

    override fun finish() {
        // Runs on every finish, including after a successful save. hideKeyboard does nothing when
        // no view has focus or the service is not an InputMethodManager.
        hideKeyboard(this)
        super.finish()
    }

    private fun hideKeyboard(activity: Activity) {
        activity.currentFocus?.let { v ->
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditTopicIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupFieldListener()
        // On recreation the field keeps its restored text, so the server value does not overwrite it then.
        // Config and data are bound only inside this load.
        isRecreated = savedInstanceState != null
        loadIntroduction()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.bditToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // The qualified receiver calls Activity.setTitle rather than the ActionBar property.
            // Activity.setTitle also updates the installed toolbar.
            this@EditTopicIntroductionActivity.setTitle(getString(R.string.community_setting__introduction_title))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.apply { }
    }

    private fun setupFieldListener() {
        binding.introduction.setupViewListener(this)
    }

    private fun loadIntroduction() {
        topicManager.fetchTopicSummary(topicId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { summary -> val topic = summary ?: return@subscribe
                    // Config is applied before bindData. The input type combines the text class
                    // with the multi-line flag and sizes the field between 4 and 6 lines.
                    binding.introduction.setConfig(
                        FormTextField.Config(
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                            minLine = 4,
                            maxLine = 6
                        )
                    )
                    binding.introduction.bindData(
                        topic.topicFragment.id, FormTextField.Data(
                            tag = topic.topicFragment.id,
                            label = getString(R.string.community_setting__introduction_section),
                            value = if (isRecreated) binding.introduction.text.toString()
                                else TopicInfo.introductionOf(topic.topicFragment)?.let { TextSanitizer.sanitize(it) } ?: "",
                            hint = getString(R.string.community_setting__introduction_hint),
                            maxChar = introductionMaxLength,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                },
                { error -> bditErrorDialog.handleError(this, error.toErrorInfo()) }
            ).also(getStopDisposable()::add)
    }

    /**
     * Both validators return null, so the field never reports an error.
     */
    override fun validateValue(tag: String, value: String): FieldError? = null

    override fun validateOnFocusLost(tag: String, value: String): FieldError? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        menu.findItem(R.id.action_save)?.isVisible = true
        return true
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain
            .addSuspendHandler({ it?.itemId == R.id.action_save }) {
                // Loading is cleared only in the failure branch, because a success finishes the
                // activity.
                setLoading(true)
                // The field text passes through the same sanitizer that was used when it was
                // displayed.
                val introduction = TextSanitizer.sanitize(binding.introduction.text)
                val input = TopicProfileInput(
                    introduction = y0_2.a.b(introduction)
                )
                when (val result = topicManager.setTopicProfileSuspend(topicId, input)) {
                    is GraphqlClient.Result.Success<*> -> finish()
                    is GraphqlClient.Result.Failure -> {
                        setLoading(false)
                        bditErrorDialog.handleError(this, result.error)
                    }
                }
            }
    }

    companion object Companion {
        /**
         * Also read by the topicId getter, so createIntent and that getter must keep the same key.
         */
        private const val ARGS_TOPIC_ID: String = "TOPIC_ID"

        fun createIntent(context: Context, topicId: String): Intent {
            val intent = Intent(context, EditTopicIntroductionActivity::class.java)
            intent.putExtra(ARGS_TOPIC_ID, topicId)
            return intent
        }
    }

}
