/*
 * Shows the gender step of sign-up. Tapping a card marks it selected, stores the choice in the
 * AuthViewModel and asks the view model to load the user. The fragment watches the view model's
 * result: Loading shows the progress overlay, Ready hides it and moves on, and Error hides it and
 * shows either a network alert or an error dialog. Skipping moves on without touching the view
 * model. Moving on follows directions from the view model when there are any, and otherwise hands
 * over to the auth flow manager.
 */
package com.meltatra.longtunman.feature.auth.fragment

import app.ui.alert.AlertFactory
import app.analytics5.ClickTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import account.viewmodel.AuthViewModel
import authfragment.RegisterGenderHiltBase
import com.apollographql.apollo.exception.ApolloNetworkException
import app.binding.RegisterGenderBinding
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import javax.inject.Inject
import network.NetworkConnectionAlert
import app.identity.LoadResult
import app.screen2.ScreenNamed

class RegisterGenderFragment : RegisterGenderHiltBase(), ScreenNamed {

    override val screenName: String = "authen_gender"

    @Inject
    lateinit var networkConnectionAlert: NetworkConnectionAlert

    @Inject
    lateinit var alertFactory: AlertFactory

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    private var _binding: RegisterGenderBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegisterGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        observeResult()
    }

    private fun selectMale(view: View) {
        // Clearing the other card first keeps only one card selected at a time.
        binding.cvFemale.isSelected = false
        binding.cvMale.isSelected = true
        authViewModel.setMale(true)
        // Navigation does not happen here; it waits until the load result reaches Ready in
        // observeResult.
        authViewModel.loadUser()
    }

    private fun selectFemale(view: View) {
        binding.cvMale.isSelected = false
        binding.cvFemale.isSelected = true
        authViewModel.setMale(false)
        authViewModel.loadUser()
    }

    private fun skipGender(view: View) {
        navigateNext()
    }

    private fun setupClicks() {
        // Each listener is debounced and tagged with an analytics key given as a lambda.
        ClickTracker.setDebouncedClickListener(binding.cvMale, { "authen:gender:male" }) { selectMale(it) }
        ClickTracker.setDebouncedClickListener(binding.cvFemale, { "authen:gender:female" }) { selectFemale(it) }
        ClickTracker.setDebouncedClickListener(binding.tvSkip, { "authen:gender:skip" }) { skipGender(it) }
    }

    private fun observeResult() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the handler does not touch the binding after it is nulled.
        authViewModel.result.observe(
            viewLifecycleOwner,
            NavigationHelper.ObserverWrapper { loadResult: LoadResult<*>? ->
                loadResult ?: return@ObserverWrapper
                when (loadResult.state) {
                    LoadResult.LoadState.Loading -> {
                        binding.progressBar.progressView.visibility = View.VISIBLE
                    }
                    LoadResult.LoadState.Ready -> {
                        binding.progressBar.progressView.visibility = View.GONE
                        navigateNext()
                    }
                    LoadResult.LoadState.Error -> {
                        binding.progressBar.progressView.visibility = View.GONE
                        // Network failures get the connection alert. Any other error shows a
                        // dialog only when it carries a message; otherwise nothing is shown.
                        if (loadResult.error is ApolloNetworkException) {
                            activity?.let { networkConnectionAlert.show(it, false) }
                        } else {
                            activity?.let {
                                loadResult.errorMessage?.let { msg ->
                                    bditErrorDialog.handleError(it, ErrorInfo(msg))
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    fun navigateNext() {
        // Follow pending directions if the view model has any; otherwise let the auth flow continue.
        val directions = authViewModel.logout()
        if (directions != null) {
            NavigationHelper.navigateSafely(navController(), directions)
            return
        }
        // Reached whenever no directions come back, whether after a Ready result or a skip.
        authViewModel.authFlowManager.navigateToMain(activity)
    }

    fun navController(): NavController = findNavController()

    companion object
}
