package challenge

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A step the ACS draws in HTML (ACS UI type HTML): its form posts to the fixed challenge address,
 * which is caught here and whose query goes to the ACS as the HTML data entry.
 */
internal class HtmlChallengeFragment : BaseChallengeFragment() {

    companion object {
        private const val CHALLENGE_URL = "https://emv3ds/challenge"
    }

    override fun createInput(): View = WebView(requireContext()).apply {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                catchSubmit(request.url)
        }
        loadDataWithBaseURL(null, challengeResponse.acsHTML.orEmpty(), "text/html", "UTF-8", null)
    }

    override fun submitLabel(): String? = null

    override fun submit(listener: ChallengeListener) = Unit

    private fun catchSubmit(url: Uri): Boolean {
        if (!url.toString().startsWith(CHALLENGE_URL, ignoreCase = true)) return false
        answer { it.onHtmlDataEntrySubmitted(url.encodedQuery) }
        return true
    }
}
