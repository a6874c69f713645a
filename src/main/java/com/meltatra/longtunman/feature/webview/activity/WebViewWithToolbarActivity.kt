/*
 * Shows a URL from the launching intent in a WebView under a toolbar, sending client, platform,
 * theme, language and, when available, a token as request headers. When a page id is supplied the
 * token comes from a GraphQL page-token query; otherwise it comes from the signed-in Firebase
 * user's ID token, and loadWebPage is where the page is loaded in both cases. The page calls back
 * through a JavaScript interface whose callbacks are posted to the WebView's thread, where they
 * record codes, track open modals, request login or close the screen. Collected codes survive
 * recreation through the saved state and are returned as the activity result on finish.
 */
package com.meltatra.longtunman.feature.webview.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.MailTo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeepLinkRouter
import app.feed.util.EmailIntentLauncher
import app.auth.flow.ErrorDispatcher
import app.error.ErrorMapper
import app.graphql4.GraphqlClient
import app.graphql3.PageRefreshTokenQuery
import javax.inject.Inject
import app.screen.ActivityExtras
import app.theme.ThemeMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding.WebViewWithToolbarBinding
import app.webview.WebviewJsInterface as WebviewInterface

@AndroidEntryPoint
class WebViewWithToolbarActivity : WebViewActivityBase(), WebviewInterface.WebviewListener {

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    @Inject
    lateinit var errorDialog: ErrorDispatcher

    @Inject
    lateinit var inAppLink: DeepLinkRouter

    override val screenName: String = "web_view"

    companion object {
        /**
         * Builds the launch intent; a non-null pageId makes setupContent use the page-token query,
         * and the four animation extras slide the screen in from the bottom on open and out to the
         * bottom on close.
         */
        fun createIntent(context: Context, url: String, pageId: String?): Intent {
            return Intent(context, WebViewWithToolbarActivity::class.java).apply {
                putExtra("WEBVIEW_IN_EXTRA_URL", url)
                putExtra("PAGE_ID", pageId)

                val enterAnimation = R.anim.slide_in_bottom_full
                val exitAnimation = R.anim.slide_none
                val returnEnterAnimation = R.anim.slide_none
                val returnExitAnimation = R.anim.slide_out_bottom_full
                putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", enterAnimation)
                putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", exitAnimation)
                putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", returnEnterAnimation)
                putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", returnExitAnimation)
            }
        }
    }

    private var webViewUrl: String? = null
    private var pageId: String? = null

    private lateinit var binding: WebViewWithToolbarBinding

    /**
     * Codes reported by the page, in arrival order with duplicates kept; saved across recreation
     * and returned by finish.
     */
    private val webViewCodeList: ArrayList<String> = ArrayList()
    private val webviewInterface: WebviewInterface = WebviewInterface(this)
    /**
     * Ids of modals the page reports as shown; being a set, repeated show reports for one id count
     * once.
     */
    private val modalIds: MutableSet<String> = mutableSetOf()
    /**
     * Set once the page query succeeds or fails; pageTokenQueryStopped marks a query cancelled by
     * onStop so that onStart restarts it.
     */
    private var pageTokenReceived = false
    private var pageTokenQueryStopped = false

    // Lifecycle

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = WebViewWithToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation; finish replaces this with RESULT_OK when any codes were
        // collected.
        if (savedInstanceState == null) {
            setResult(Activity.RESULT_CANCELED)
        }

        // Restores codes gathered before recreation so they still reach the result.
        savedInstanceState?.getStringArrayList("WEBVIEW_CODE_LIST")?.let {
            webViewCodeList.addAll(it)
        }

        intent.extras?.let { bundle ->
            this.webViewUrl = bundle.getString("WEBVIEW_IN_EXTRA_URL")
            this.pageId = bundle.getString("PAGE_ID")
        }

        if (pageId != null) {
            loadPageToken()
        } else {
            // Passing false accepts a cached token. With no signed-in user the elvis branch loads
            // without a token; if fetching the token fails, the error is dispatched and the page
            // is not loaded.
            firebaseAuth.currentUser?.getIdToken(false)
                ?.addOnSuccessListener { result ->
                    loadWebPage(result.token)
                }
                ?.addOnFailureListener { exception ->
                    errorDialog.handleError(this, ErrorMapper.toErrorInfo(exception), true)
                }
                ?: loadWebPage(null)
        }

        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Resumes a page query that onStop cancelled before any response arrived.
        if (pageTokenQueryStopped) {
            pageTokenQueryStopped = false
            loadPageToken()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels an in-flight page query; if no response came yet, the flag lets onStart retry
        // it.
        getStopDisposable().dispose()
        if (pageId != null && !pageTokenReceived) {
            pageTokenQueryStopped = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList("WEBVIEW_CODE_LIST", webViewCodeList)
        super.onSaveInstanceState(outState)
    }

    override fun finish() {
        // An empty list leaves the result as earlier set, RESULT_CANCELED on first creation.
        if (webViewCodeList.isNotEmpty()) {
            val resultIntent = Intent().apply {
                putExtra("RESULT_EXIT_CODE", webViewCodeList)
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }
        super.finish()
    }

    // Helper methods

    private fun loadPageToken() {
        // pageId is non-null here: setupContent checks it, and onStart only calls this after
        // onStop set the flag, which also requires a page id.
        val query = PageRefreshTokenQuery(pageId!!)
        val queryDisposable = GraphqlClient.observeQuery(
            bditApolloClient,
            query,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                pageTokenReceived = true
                loadWebPage(it.data?.page?.token)
            }, {
                // A failed query also counts as received, so the page loads without a token and
                // onStart does not retry.
                pageTokenReceived = true
                loadWebPage(null)
            })
        // Registered with the stop disposable so that onStop can cancel it.
        getStopDisposable().add(queryDisposable)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resources.getString(R.string.app__name))
    }

    private fun loadWebPage(webToken: String?) {
        webViewUrl?.let { webViewUrl ->
            val additionalHttpHeaders = HashMap<String, String>()
            additionalHttpHeaders["x-app"] = "Examplereader-43.0.5 (2110)"
            additionalHttpHeaders["x-platform"] = "Android-${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
            // Only the night bits of uiMode are compared; anything but night-yes, including
            // undefined, sends the light theme name.
            additionalHttpHeaders["x-theme"] = when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> ThemeMode.DARK.themeName
                Configuration.UI_MODE_NIGHT_NO -> ThemeMode.LIGHT.themeName
                else -> ThemeMode.LIGHT.themeName
            }
            additionalHttpHeaders["x-language"] = resources.getString(R.string.app_display_language)
            webToken?.let {
                // The token header is sent only when a token exists.
                additionalHttpHeaders["x-fir-token"] = it
            }
            binding.webView.apply {
                settings.javaScriptEnabled = true
                // Registered before loadUrl so scripts on the page can call it from the start.
                addJavascriptInterface(webviewInterface, webviewInterface.interfaceName)

                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        val titleContent = view?.title
                        // A null or blank page title falls back to the app name.
                        supportActionBar?.setTitle(if (titleContent.isNullOrBlank()) resources.getString(R.string.app__name) else titleContent)
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Hides the progress bar that is shown just before loadUrl.
                        binding.progressBar.visibility = View.INVISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Without a request URL the WebView handles the navigation itself.
                        val targetUrl = request?.url?.toString() ?: return false
                        // mailto links go to the email launcher with parsed fields and never load
                        // in the WebView.
                        if (targetUrl.startsWith("mailto:")) {
                            val mailTo = MailTo.parse(targetUrl)
                            EmailIntentLauncher.sendEmail(
                                context = this@WebViewWithToolbarActivity,
                                address = mailTo.to,
                                subject = mailTo.subject,
                                body = mailTo.body,
                                cc = mailTo.cc
                            )
                            return true
                        }
                        // Other URLs go through the router; only a result targeting
                        // FeedReadingActivity opens natively, for example a feed link opens that
                        // screen while the WebView stays put, and everything else loads in the
                        // WebView.
                        val intent = inAppLink.resolveIntent(this@WebViewWithToolbarActivity, targetUrl)
                        if (intent.component?.className == FeedReadingActivity::class.java.name) {
                            ActivityExtras.startActivityWithAnimations(this@WebViewWithToolbarActivity, intent)
                            return true
                        }
                        return false
                    }
                }
                binding.progressBar.visibility = View.VISIBLE
                loadUrl(webViewUrl, additionalHttpHeaders)
            }
        }
    }

    // WebviewInterface.WebviewListener

    override fun onLoginDialogRequested(continueUrl: String?) {
        // JavaScript interface callbacks arrive off the main thread, so each listener method posts
        // its work to the WebView's UI thread.
        binding.webView.post {
            if (continueUrl != null) {
                // Replaces this activity's intent with the routed one before
                // handleUnauthenticated; a null continueUrl keeps the current intent.
                intent = inAppLink.resolveIntent(this, continueUrl)
            }
            handleUnauthenticated()
        }
    }

    override fun onExit() {
        binding.webView.post {
            finish()
        }
    }

    override fun onLogEvent(code: String) {
        binding.webView.post {
            webViewCodeList.add(code)
        }
    }

    override fun onModalDisplayed(modalId: String, display: Boolean) {
        binding.webView.post {
            if (display) {
                modalIds.add(modalId)
            } else {
                modalIds.remove(modalId)
            }
            // The up button shows only when no modal is open: show A, show B hides it, hiding A
            // keeps it hidden, and hiding B shows it again.
            supportActionBar?.setDisplayHomeAsUpEnabled(modalIds.isEmpty())
        }
    }
}
