package com.meltatra.longtunman.feature.pageList

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.feed.shownTexts
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.pageSetting.name.PageNameActivity
import com.meltatra.longtunman.feature.pageSetting.profile.EditPageProfileActivity
import com.meltatra.longtunman.feature.pageSetting.setting.PageSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 45: the user's pages are listed under More's "Your page"; the page's settings (as the page's own menu opens
 * them) lead to its profile, where its name is changed and kept by the server.
 */
@RunWith(RobolectricTestRunner::class)
class PageListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun `a page admin finds the page and renames it in its settings`() {
        TestLongTunManApplication.server
        val pages = openMore("+66800000045").openRow(R.id.vYourPage, PageListActivity::class.java)
        waitFor("the user's page") { pages.shownTexts().takeIf { "Khao Soi Club" in it } }

        val settings = open(PageSettingActivity::class.java, PageSettingActivity.create(pages, "page-account-45"))
        click(waitFor("the edit-profile row") { settings.findViewById<View>(R.id.vEditProfile)?.takeIf { it.isShown } })
        val profile = open(EditPageProfileActivity::class.java, waitFor("the page's profile") { shadowOf(app).nextStartedActivity })
        waitFor("the page's name") { profile.shownTexts().takeIf { "Khao Soi Club" in it } }
        click(profile.requireViewById(R.id.vDisplayName))
        val name = open(PageNameActivity::class.java, waitFor("the name screen") { shadowOf(app).nextStartedActivity })
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(name.requireViewById(R.id.edtName))!!.setText("Khao Soi House")
        waitFor("the save action") { shadowOf(name).clickMenuItem(R.id.action_submit).takeIf { it } }
        waitFor("the name screen to close") { name.isFinishing.takeIf { it } }

        @Suppress("UNCHECKED_CAST")
        val page = (TestLongTunManApplication.server.data["pages"] as List<Map<String, Any?>>).single { it["id"] == "page-account-45" }
        assertEquals("Khao Soi House", page["name"])
    }
}
