/*
 * Opens the voucher list for one post, article-feed-1, through a SyvaNo of the article kind. It
 * then waits until both of the post's vouchers are shown.
 */
package com.meltatra.longtunman.feature.reservation.syvaNo

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The vouchers attached to a post, as its voucher action opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SyvaNoActivityTest {

    @Test
    fun postListsItsAttachedVouchers() {
        signIn("+66800000063")
        val intent = SyvaNoActivity.newIntent(RuntimeEnvironment.getApplication(), SyvaNoRepository.SyvaNo.ArticleSyvaNo("article-feed-1"))
        // setup runs the activity through create, start and resume, so its views exist before the
        // wait below.
        val vouchers = Robolectric.buildActivity(SyvaNoActivity::class.java, intent).setup().get()

        // Both titles must be among the screen's texts at the same time, in any order; the takeIf
        // gives null until they are.
        waitFor("the post's vouchers", STEP) {
            texts(vouchers.window.decorView).takeIf { shown -> listOf("Noodle set for two", "Grill dinner for two").all { it in shown } }
        }
    }
}
