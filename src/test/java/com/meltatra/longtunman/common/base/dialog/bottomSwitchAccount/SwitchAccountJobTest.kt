/*
 * Drives InboxActivity in Robolectric with the app's server data. Every step polls with waitFor,
 * because the lists load asynchronously. The user's conversation must be on screen before the
 * selector is tapped, and the page's conversation must be present and the user's absent
 * afterwards.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount

import android.view.View
import android.view.ViewGroup
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import app.ui.select.AccountSelectView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The acting account switched from the user to a page the user edits. The inbox's account selector opens the
 * switch-account sheet with the user and the user's pages; picking the page shows the page's own conversations.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchAccountJobTest {

    @Test
    fun actAsAPage() {
        // Sign-in comes before the activity is built, since its intent opens the inbox as
        // social-user-1.
        signIn("+66811111111")
        val inbox = Robolectric.buildActivity(InboxActivity::class.java,
            InboxActivity.createIntent(RuntimeEnvironment.getApplication(), "social-user-1", AuthorType.USER, true)).setup().get()
        waitFor("the user's conversation") { shown(inbox.window.decorView, "Niran Chaiyo") }
        click(waitFor("the account selector") { inbox.findViewById<View?>(R.id.toolBarAccountItemView) })

        val sheet = waitFor("the switch-account sheet") {
            inbox.supportFragmentManager.fragments.filterIsInstance<SwitchAccountBottomSheetDialogFragment>().firstOrNull()
        }
        val page = waitFor("the page in the sheet") { sheet.view?.let { shown(it, "Malee's Kitchen") } }
        // Walks up from the page's label through its parents to the enclosing AccountSelectView
        // and clicks its first child; first throws if no ancestor is an AccountSelectView.
        click((generateSequence<View>(page) { it.parent as? View }.first { it is AccountSelectView } as ViewGroup).getChildAt(0))

        waitFor("the page's conversation") { shown(inbox.window.decorView, "Pim Rattana") }
        // Inverts shown: a found view maps to null so the wait goes on, and null becomes true, so
        // it ends only once the name is gone.
        waitFor("the user's conversation gone") { shown(inbox.window.decorView, "Niran Chaiyo")?.let { null } ?: true }
    }
}
