package com.meltatra.longtunman.feature.zalveRen

import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 53: the securities search finds a security by a word of its name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SecuritySearchJobTest {

    @Test
    fun searchFindsASecurityByItsName() {
        signIn("+66811110002")
        val search = open(ZalveRenSecurityActivity::class.java, ZalveRenSecurityActivity.createIntent(RuntimeEnvironment.getApplication()))
        search.requireViewById<EditText>(R.id.edtSearch).setText("rice")
        waitFor("the security found", STEP) { search.shownTexts().takeIf { "SRICE" in it } }
    }
}
