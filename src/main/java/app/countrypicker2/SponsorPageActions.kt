/*
 * Declares what a sponsor page host must provide: reacting to a chosen boost action, fetching page
 * info in a coroutine, toggling a loading state, building the sponsor view, navigating by page id,
 * name and action path, and exposing the current boost action, items and page id. buildSponsorView
 * returns a nullable FieldError. The nested web and phone states pair a value with an optional
 * FieldError. getPageData may return no flow at all.
 */
package app.countrypicker2

import android.content.Context
import app.schema.SponsorPurchaseCtaAction
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import validation.FieldError
import kotlinx.coroutines.flow.StateFlow

interface SponsorPageActions {
    fun onBoostSelected(action: SponsorPurchaseCtaAction)

    suspend fun fetchPageInfo(pageId: String): Any?

    fun setLoading(isLoading: Boolean)

    fun buildSponsorView(
        context: Context,
        action: SponsorPurchaseCtaAction,
        pageId: String
    ): FieldError?

    fun navigateToPage(pageId: String, pageName: String, actionPath: String)

    val boostAction: BoostActionData?

    fun getItems(): List<String>

    val pageId: String

    data class UpdateScreenInfo(val canNext: Boolean)
    data class PageState(val pageName: String)
    data class WebState(val value: String, val error: FieldError?)
    data class PhoneState(val value: String, val error: FieldError?)

    fun getPageData(): StateFlow<UpdateScreenInfo>?
}
