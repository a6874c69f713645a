/*
 * Lets the user edit one topic's introduction text and save it. On creation it fetches the topic
 * through TopicManager. It configures a multi-line field whose text limit comes from remote
 * config, then fills in either the stored introduction or, after recreation, the restored text.
 * The save menu item is handled through the options-item handler chain, which calls
 * updateIntroduction and reads its result directly. An error turns loading off and shows the
 * error, while success finishes the activity, and finish always hides the keyboard first. The
 * topic id travels as an intent extra written by createIntent.
 */
package com.meltatra.longtunman.feature.topic.setting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import api.ApiClient.TopicUpdateResult
import base.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import com.meltatra.longtunman.common.toolbar.BditToolbar
import app.config5.RemoteConfigRepository as AppConfigProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityEditTopicIntroductionBinding
import errors.toError
import formatting.normalize
import app.coroutine.context.Optional2 as Optional
import injection.HasAndroidInjector
import javax.inject.Inject
import app.repository.TopicManager
import model.introductionOf
import options.OptionsItemHandler.OptionsItemHandlerChain
import requests.TopicUpdateRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import validation.ValidationResult

class EditTopicIntroductionActivity : BaseActivity(), FormTextField.Listener,
    HasAndroidInjector {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var appConfigProvider: AppConfigProvider

  @Inject
  lateinit var topicManager: TopicManager

  private lateinit var binding: ActivityEditTopicIntroductionBinding

  /**
   * Set in onCreateContent before setupView runs; the fetch callback reads it later to decide
   * which text to bind.
   */
  private var isRecreated: Boolean = false

  override val screenName: String
    get() = TOPIC_SETTING_INTRODUCTION_SCREEN_NAME

  override fun androidInjector(): AndroidInjector<Any> = androidInjector

  /**
   * Reads current() on every access, so the limit reflects the config at the moment the fetch
   * callback runs.
   */
  private val appConfig get() = appConfigProvider.current()

  override fun onCreateContent(savedInstanceState: Bundle?) {
    binding = ActivityEditTopicIntroductionBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()
    setupViewListener()
    // On restore the field keeps its restored text, so it is not rebound over what the user typed.
    isRecreated = savedInstanceState != null
    setupView()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbarLayout.toolbar)
    supportActionBar?.apply {
      this@EditTopicIntroductionActivity.title = getString(R.string.community_setting__introduction_title)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
    val toolbar: BditToolbar = binding.toolbarLayout.toolbar
  }

  private fun setupViewListener() {
    binding.introductionField.setupViewListener(this)
  }

  private fun setupView() {
    // Results are observed on the main thread because the callback touches views. The subscription
    // goes into the activity's disposables rather than being left running on its own.
    val disposable = topicManager.fetchTopic(readTopicId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { topic ->
              binding.introductionField.setConfig(
                  FormTextField.Config(
                      inputType =
                        InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                      singleLine = false,
                      minLines = 4,
                      maxLines = 6
                  )
              )
              // Both key and formId are the topic id. For text, a recreated screen keeps whatever
              // is in the field. Otherwise the stored introduction is normalized, and a topic with
              // no introduction gets "".
              binding.introductionField.bindData(
                  key = topic.topic.id,
                  data = FormTextField.BindData(
                      formId = topic.topic.id,
                      inputName = getString(R.string.community_setting__introduction_section),
                      text = if (isRecreated) binding.introductionField.text.toString()
                        else topic.topic.introductionOf()?.normalize() ?: "",
                      hint = getString(R.string.community_setting__introduction_hint),
                      textLimit = readIntroductionLimit(),
                      helperText = null,
                      errorText = null,
                      statTarget = "::NoStatTarget::"
                  )
              )
            },
            { error ->
              errorPresenter.show(this, error.toError())
            }
        )
    disposables.add(disposable)
  }
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_save, menu)
    menu.findItem(R.id.action_save)?.isVisible = true
    return true
  }

  override fun registerOptionsItemHandlers(optionsItemHandlerChain: OptionsItemHandlerChain) {
    // The handler runs only for items that SaveItemMatcher accepts, which means the action_save
    // item.
    optionsItemHandlerChain.register(SaveItemMatcher) {
      setLoading(true)
      // The field's current text is normalized the same way as the text shown on load before it is
      // sent.
      val data = TopicUpdateRequest(text = Optional.of(binding.introductionField.text.normalize()))
      // updateIntroduction returns its result directly, so both outcomes are handled right here.
      when (val result = topicManager.updateIntroduction(readTopicId(), data)) {
        is TopicUpdateResult.Error -> {
          setLoading(false)
          errorPresenter.show(this, result.error)
        }
        is TopicUpdateResult.Success -> {
          // Loading is not switched off on success because the activity closes.
          finish()
        }
      }
    }
  }

  private fun readTopicId(): String {
    // The !! throws if the activity was launched without the TOPIC_ID extra that createIntent
    // adds.
    return intent.extras?.getString(EXTRA_TOPIC_ID)!!
  }

  private fun readIntroductionLimit(): Int {
    val config = appConfig
    return config.introductionLimit
  }

  /**
   * A null item, or any other menu item, does not match.
   */
  private object SaveItemMatcher : (MenuItem?) -> Boolean {
    override fun invoke(item: MenuItem?): Boolean {
      return item?.itemId == R.id.action_save
    }
  }

  /**
   * Both validation callbacks return null for every tag and value.
   */
  override fun onValidateChange(tag: String, value: String): ValidationResult? {
    return null
  }

  override fun onValidateSubmit(tag: String, value: String): ValidationResult? {
    return null
  }

  /**
   * Hides the keyboard before closing on every finish path, including a successful save.
   */
  override fun finish() {
    hideKeyboard(this)
    super.finish()
  }

  private fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus
    // With no focused view there is no window token, so nothing is hidden.
    if (view != null) {
      val inputManager = activity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
      inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  companion object {
    /**
     * Shared by createIntent and readTopicId, so the two must stay identical.
     */
    private const val EXTRA_TOPIC_ID = "TOPIC_ID"
    private const val TOPIC_SETTING_INTRODUCTION_SCREEN_NAME = "topic_setting:introduction"

    fun createIntent(context: Context, topicId: String): Intent {
      return Intent(context, EditTopicIntroductionActivity::class.java).also {
        it.putExtra(EXTRA_TOPIC_ID, topicId)
      }
    }
  }
}
