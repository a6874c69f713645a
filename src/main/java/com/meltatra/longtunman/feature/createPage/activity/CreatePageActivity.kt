/*
 * Hosts a multi-step page creation or transfer flow driven by a view model's event stream.
 * setupContent inflates the layout, sets up the toolbar, registers a fragment lifecycle callback
 * and starts the session. It then collects events and UI state while the activity is STARTED. Each
 * navigation event either swaps a fragment into the container, or opens the page profile and
 * finishes, or shows an error dialog. The last handled event is kept across saved state so a
 * re-delivered event is not acted on twice. Fragments implementing PageFragmentContract receive
 * the shared view model and set the toolbar title when they resume.
 */
package com.meltatra.longtunman.feature.createPage.activity

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseActivity
import app.binding.CreatePageBinding2
import util.getParcelableCompat
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.core.model.EventWrapper2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.createPage.vm.CreatePageViewModel
import com.meltatra.longtunman.feature.createPage.vm.ICreatePageVM
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.article.mapper.active
import app.page.transfer.CreatePageNameFragment
import app.page.transfer.CreatePageOptionsFragment
import app.page.transfer.TransferPageFragment

class CreatePageActivity : CreatePageActivityBase() {
    companion object {
        private const val KEY_HANDLED_NAV_EVENT: String = "handledNavEvent"

        /**
         * Returns an intent only when the current business exists and its active flag is true. For
         * a null business or false it shows the banned dialog and returns null, so callers must
         * handle null.
         */
        fun createIntent(activity: BaseActivity, currentUserProvider: AuthRepository): Intent? {
            return if (currentUserProvider
                    .currentBusiness
                    ?.active == true) {
                Intent(
                    activity,
                    CreatePageActivity::class.java
                )
            } else {
                activity.showBannedCreateDialog()
                null
            }
        }
    }

    /**
     * Fragments in the container implement this to receive the activity's view model and supply
     * the toolbar title. Binding happens in onFragmentResumed, not at creation.
     */
    interface PageFragmentContract {
        fun bindViewModel(vm: ICreatePageVM)

        val title: String
    }

    private lateinit var binding: CreatePageBinding2

    /**
     * viewModels scopes the view model to this activity, so every fragment bound through the
     * contract shares the same instance.
     */
    private val viewModelLazy: Lazy<CreatePageViewModel> = viewModels<CreatePageViewModel>()

    private fun getViewModel(): ICreatePageVM {
        return viewModelLazy.value
    }

    /**
     * Compared by equality in the event filter. If the stream re-emits an event equal to this
     * value, for example after recreation with the value restored from the bundle, that event is
     * skipped.
     */
    private var handledNavEvent: EventWrapper2<*>? = null

    private var screenName20: String? = null

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override val screenName: String? get() {
        return screenName20
    }

    override fun onDestroy() {
        super.onDestroy()
        getStopDisposable().dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_HANDLED_NAV_EVENT, handledNavEvent)
    }

    /**
     * Writes the same key as the single-argument overload, so whichever save path runs carries the
     * handled event.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putParcelable(KEY_HANDLED_NAV_EVENT, handledNavEvent)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Restored before the collector below is launched, so the filter sees the restored value
        // on its first emission.
        handledNavEvent =
            savedInstanceState?.getParcelableCompat(KEY_HANDLED_NAV_EVENT, EventWrapper2::class.java)
        binding = CreatePageBinding2.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        setupToolbar()
        registerFragmentCallback()
        getViewModel().initSession()
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, which resubscribes to the
            // stream; the handledNavEvent filter keeps that resubscription from repeating work.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().observeEvents()
                    // skip the event that was already handled, e.g. one restored from saved state
                    .filter { handledNavEvent != it }
                    .collect {
                        // Marked as handled before acting on it, so the record is already set when
                        // a branch starts another activity and finishes this one.
                        handledNavEvent = it
                        when (val event: ICreatePageVM.Event = it.content) {
                            ICreatePageVM.Event.DoNothing -> Unit
                            ICreatePageVM.Event.GotoMenu -> showFragment(
                                CreatePageOptionsFragment.create()
                            )

                            ICreatePageVM.Event.GotoPageCreate -> showFragment(
                                CreatePageNameFragment.create()
                            )

                            ICreatePageVM.Event.GotoPageTransfer -> showFragment(
                                TransferPageFragment.create()
                            )

                            is ICreatePageVM.Event.GotoPageProfile -> {
                                val intent =
                                    BaseUserProfileActivity.createIntent(
                                        this@CreatePageActivity,
                                        event
                                            .pageId,
                                        AuthorType.PAGE
                                    )
                                startActivity(intent)
                                // Finishing removes this activity, so backing out of the profile
                                // does not return into the creation flow.
                                finish()
                            }

                            is ICreatePageVM.Event.Error -> this@CreatePageActivity.bditErrorDialog
                                .handleErrorInfo(
                                    this@CreatePageActivity,
                                    event.error,
                                    event.abort
                                )
                        }
                    }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the loading flag of the UI state is used here.
                getViewModel().observeUiState().collect {
                    setLoading(it.loading)
                }
            }
        }
    }

    private fun registerFragmentCallback() {
        // The false argument means only fragments of this manager are observed, not nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Runs on every resume, so a fragment brought back by popping the back stack
                // rebinds and restores its own title.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    (f as? PageFragmentContract)?.let { fragment: PageFragmentContract ->
                        fragment.bindViewModel(getViewModel())
                        supportActionBar?.setTitle(fragment.title)
                    }
                }
            }, false
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun showFragment(fragment: Fragment) {
        // For example, on GotoMenu with an empty stack, the menu is placed without animation and
        // pushed, giving a count of 1. A following GotoPageCreate then takes the animated branch.
        // Every fragment goes onto the back stack, named by its class name.
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(fragment.javaClass.getName()).commit()
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter, R.anim.exit)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(fragment.javaClass.getName()).commit()
        }
    }
}
