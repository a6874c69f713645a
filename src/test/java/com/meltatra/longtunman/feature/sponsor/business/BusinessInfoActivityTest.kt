package com.meltatra.longtunman.feature.sponsor.business

import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 60: a business's settings: its name, renamed as the business (with the business's token), on the server. */
@RunWith(RobolectricTestRunner::class)
class BusinessInfoActivityTest {

    @Test
    fun businessIsRenamedFromItsSettings() {
        signInAs("+66800000063")
        startFromLauncher()
        val info = Robolectric.buildActivity(BusinessInfoActivity::class.java, BusinessInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay")).setup().get()
        waitFor("the business's name", STEP) { texts(info.window.decorView).takeIf { "Pay User" in it } }

        click(info.requireViewById(R.id.vBusinessName))
        val name = Robolectric.buildActivity(BusinessNameActivity::class.java, waitFor("the name screen", STEP) { started(BusinessNameActivity::class.java) }).setup().get()
        val field = waitFor("the name field", STEP) { (name.findViewById<ViewGroup?>(R.id.edtDisplayName))?.let { edit(it) } }
        field.setText("Noodle Works")
        val save = waitFor("Save enabled", STEP) { name.findViewById<Toolbar?>(R.id.toolbar)?.menu?.findItem(R.id.action_next)?.takeIf { it.isEnabled } }
        name.onOptionsItemSelected(save)

        @Suppress("UNCHECKED_CAST")
        val businesses = TestLongTunManApplication.server.data["businesses"] as List<Map<String, Any?>>
        waitFor("the business renamed", STEP) { businesses.first { it["id"] == "business-user-pay" }["name"].takeIf { it == "Noodle Works" } }
        waitFor("the name screen closed", STEP) { name.isFinishing.takeIf { it } }
    }

    private fun edit(view: ViewGroup): EditText? = (0 until view.childCount).map { view.getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::edit) }
}
