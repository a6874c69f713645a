/*
 * Runs the card challenge screen for a 3-D Secure flow. On creation it reads ChallengeInformation
 * from the intent, builds a repository, factory and ChallengeViewModel, and submits the first
 * CHALLENGE event. Responses come back through responseLiveData. After the processing dialog
 * closes, a completed result finishes the activity and an incomplete one replaces the shown
 * fragment with one matching the ACS UI type. Fragments report user actions through the
 * ChallengeListener callbacks, which submit further events. The shared static
 * challengeStatusReceiver is handed to the view model and receives runtime errors.
 */
package co.solvilix.android.threeds.challenge

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import challenge.ActivityChallengeHost
import challenge.BaseChallengeFragment
import challenge.CancelEventConsumer
import challenge.ChallengeEventConsumer
import challenge.ChallengeFragmentFactory
import challenge.ChallengeListener
import challenge.ChallengeViewModel
import challenge.ChallengeViewModelFactory
import challenge.HtmlChallengeFragment
import challenge.MultiSelectChallengeFragment
import challenge.OobChallengeFragment
import challenge.SingleSelectChallengeFragment
import challenge.TextChallengeFragment
import co.solvilix.android.threeds.R
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.core.ThreeDSConfig
import co.solvilix.android.threeds.customization.UiCustomization
import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCancelSource
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ChallengeEvent
import co.solvilix.android.threeds.data.models.ChallengeEventType
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.ResendChallenge
import co.solvilix.android.threeds.data.models.WhitelistingDataEntry
import co.solvilix.android.threeds.errors.SDKRuntimeException
import co.solvilix.android.threeds.events.RuntimeErrorEvent
import co.solvilix.android.threeds.parameters.ChallengeParameters
import host.ChallengeHost
import repository.ChallengeRepository

internal class ChallengeActivity : AppCompatActivity(), ChallengeListener {

    companion object {
        @JvmField
        var challengeStatusReceiver: ChallengeStatusReceiver? = null
        /**
         * Key the launcher must use to put the ChallengeInformation parcelable. Without it
         * onCreate throws.
         */
        const val EXTRA_CHALLENGE_PARAMETERS = "co.solvilix.android.threeds.challenge.challenge_information"
    }

    private var challengeViewModel: ChallengeViewModel? = null
    private lateinit var challengeInfo: ChallengeInformation
    private var viewModelFactory: ChallengeViewModelFactory? = null

    /**
     * Read once per activity from the global config. A null value leaves the theme, action bar and
     * cancel item unstyled.
     */
    private val uiCustomization: UiCustomization? by lazy { ThreeDSConfig.default.uiCustomization }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_challenge, menu)
        val cancelMenuItem = menu?.findItem(R.id.cancel_menu)
        // Styling is applied only when both a toolbar customization and the cancel item exist.
        uiCustomization?.toolbarCustomization?.let { toolbar ->
            cancelMenuItem?.let { item ->
                toolbar.applyStyleToCancelMenu(this, item)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments restored during a recreation are also built
        // by ChallengeFragmentFactory.
        supportFragmentManager.fragmentFactory = ChallengeFragmentFactory()
        // Set the theme before creating the content view
        uiCustomization?.theme?.let { themeResId ->
            setTheme(themeResId)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)
        // This throw happens outside the try block below, so a missing extra propagates out of
        // onCreate and is not sent to the receiver.
        challengeInfo = intent.getParcelableExtra(EXTRA_CHALLENGE_PARAMETERS)
            ?: throw SDKRuntimeException("Could not found $EXTRA_CHALLENGE_PARAMETERS in Intent's data")

        // Shown before any request so it stays up until the first response is handled in
        // handleChallengeResponse.
        showProcessingDialog()
        title = getString(R.string.challenge_activity_title)

        // Apply the toolbar customization to the action bar
        supportActionBar?.let { actionBar ->
            uiCustomization?.toolbarCustomization?.applyStyleToActionBar(actionBar)
        }

        // Any exception while building the view model or submitting the first event is reported to
        // the receiver and closes the activity.
        try {
            val currentChallengeInfo = challengeInfo
            val currentChallengeStatusReceiver = challengeStatusReceiver
            val challengeRepository = ChallengeRepository(currentChallengeInfo)
            val factory = ChallengeViewModelFactory(currentChallengeInfo, currentChallengeStatusReceiver, challengeRepository)
            viewModelFactory = factory
            // ViewModelProvider returns the existing instance after a configuration change, so the
            // factory is used only on first creation.
            challengeViewModel = ViewModelProvider(
                this,
                factory
            ).get(ChallengeViewModel::class.java)
            observeData()
            // Initial CHALLENGE request built from the view model's challengeInfo; its result is
            // consumed by ChallengeEventConsumer.
            challengeViewModel?.let {
                it.submitEvent(
                    ChallengeEventType.CHALLENGE,
                    ChallengeParameters(it.challengeInfo)
                ).subscribe(ChallengeEventConsumer(it))
            }
        } catch (ex: Exception) {
            finishWithRuntimeErrorEvent(ex)
        }
    }

    override fun onResendChallengeInfo(whitelistingDataEntry: WhitelistingDataEntry?) {
        challengeViewModel?.let {
            // Same parameters as the initial request, but marked RESEND and carrying the
            // whitelisting choice.
            it.submitEvent(
                ChallengeEventType.CHALLENGE,
                ChallengeParameters(it.challengeInfo).copy(
                    resendChallenge = ResendChallenge.RESEND,
                    whitelistingDataEntry = whitelistingDataEntry
                )
            )
        }
    }

    override fun onOOBChallengeContinue(whitelistingDataEntry: WhitelistingDataEntry?) {
        challengeViewModel?.let {
            // Clears noEntry and sets oobContinue to tell the server the out-of-band step is done.
            it.submitEvent(
                ChallengeEventType.CHALLENGE,
                ChallengeParameters(it.challengeInfo).copy(
                    noEntry = null,
                    oobContinue = true,
                    whitelistingDataEntry = whitelistingDataEntry
                )
            )
        }
    }

    override fun onHtmlDataEntrySubmitted(htmlDataEntry: String?) {
        challengeViewModel?.let {
            it.submitEvent(
                ChallengeEventType.CHALLENGE,
                ChallengeParameters(it.challengeInfo).copy(htmlDataEntry = htmlDataEntry, noEntry = null)
            )
        }
    }

    override fun onDataEntrySubmitted(
        dataEntry: String?,
        whitelistingDataEntry: WhitelistingDataEntry?
    ) {
        // Text and select entries go through the view model's own submitDataEntry rather than a
        // parameter copy here.
        challengeViewModel?.submitDataEntry(dataEntry, whitelistingDataEntry)
    }

    fun getCurrentChallenge(): ChallengeHost {
        // Prefers the first fragment that implements ChallengeHost. With none attached, the
        // activity itself is wrapped.
        return supportFragmentManager.fragments.filterIsInstance<ChallengeHost>().firstOrNull()
            ?: ActivityChallengeHost(this)
    }

    fun onChallengeCancelled() {
        // Cancel parameters carry CARDHOLDER_CANCEL with both entry fields cleared. The result
        // goes to CancelEventConsumer.
        challengeViewModel?.let { viewModel ->
            ChallengeParameters(viewModel.challengeInfo).copy(
                cancelSource = ChallengeCancelSource.CARDHOLDER_CANCEL,
                dataEntry = null,
                noEntry = null
            ).run {
                viewModel.submitEvent(ChallengeEventType.CANCEL, this)
                    .subscribe(CancelEventConsumer(viewModel))
            }
        }
    }

    private fun observeData() {
        // LiveData delivers only while this activity is at least started, and it replays the
        // latest value to a new observer.
        challengeViewModel?.responseLiveData?.observe(
            this,
            Observer<Result<ChallengeEvent>> { handleChallengeResponse(it) }
        )
        // Any emission closes the activity; the value itself is ignored.
        challengeViewModel?.finishLiveData?.observe(this, Observer { this@ChallengeActivity.finish() })
    }

    private fun handleChallengeResponse(result: Result<ChallengeEvent>) {
        // The result is handled only once the dialog is gone, which may be delayed by the minimum
        // show time.
        dismissProcessingDialog {
            result.fold(
                onSuccess = { onChallengeSuccess(it) },
                onFailure = { throwable -> onChallengeFailure(throwable) }
            )
        }
    }

    private fun onChallengeSuccess(challengeEvent: ChallengeEvent) {
        challengeEvent.challengeResponse.run {
            // Completed closes the screen. Not completed means another challenge step must be
            // shown.
            when (challengeCompletionInd) {
                ChallengeCompletionIndicator.CHALLENGE_COMPLETED -> finish()
                ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED -> showChallengeFragment(this)
            }
        }
    }

    /**
     * A failure closes the screen without notifying the receiver from here.
     */
    private fun onChallengeFailure(throwable: Throwable) {
        finish()
    }

    private fun showChallengeFragment(challengeResponse: ChallengeResponse) {
        // Any UI type not listed maps to null, and the current fragment stays as it is.
        val clazz: Class<*>? = when (challengeResponse.acsUiType) {
            ACSUiType.TEXT -> TextChallengeFragment::class.java
            ACSUiType.SINGLE_SELECT -> SingleSelectChallengeFragment::class.java
            ACSUiType.MULTI_SELECT -> MultiSelectChallengeFragment::class.java
            ACSUiType.OOB -> OobChallengeFragment::class.java
            ACSUiType.HTML -> HtmlChallengeFragment::class.java
            else -> null
        }

        clazz?.let {
            // Built through the activity's fragment factory. The response is passed under the key
            // "ChallengeFragment.challenge". Only BaseChallengeFragment subclasses get this
            // activity as listener.
            val newFragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, it.name).apply {
                arguments = Bundle().also { bundle -> bundle.putParcelable("ChallengeFragment.challenge", challengeResponse) }
                (this as? BaseChallengeFragment)?.listener = this@ChallengeActivity
            }

            // Replace keeps at most one challenge fragment in the container, which
            // getCurrentChallenge relies on when picking the first one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, newFragment)
                .commit()
        }
    }

    private fun finishWithRuntimeErrorEvent(e: Exception) {
        // Falls back to a fixed message when the exception has none.
        challengeStatusReceiver?.runtimeError(RuntimeErrorEvent(errorMessage = e.message ?: "Unknown error."))
        finish()
    }

    private fun showProcessingDialog() {
        // The minimum visible time comes from the global config.
        progressDialog.show(ThreeDSConfig.default.challengeProcessingScreenMinimumTime)
    }

    private fun dismissProcessingDialog(onDismissed: (() -> Unit)? = null) {
        progressDialog.dismiss { onDismissed?.invoke() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cancel_menu) {
            // The dialog is shown first, so it covers the screen while the cancel request is in
            // flight.
            showProcessingDialog()
            onChallengeCancelled()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    private val progressDialog: ProgressView by lazy { ProgressView.newInstance(this) }

    override fun onProcessingScreenShow() {
        showProcessingDialog()
    }

    override fun onProcessingScreenDismiss() {
        dismissProcessingDialog()
    }

    override fun onDestroy() {
        // Uses the dialog's plain dismiss, which closes immediately and ignores the minimum time,
        // so the window is not left attached to a destroyed activity.
        progressDialog.dismiss()
        super.onDestroy()
    }
}
