package app.screen

import com.meltatra.longtunman.R

/**
 * The four transitions a started activity uses (see startActivityWithAnimations): res1 and res2
 * when it opens (new page in, current page out), res3 and res4 when it closes.
 */
enum class AnimationConfig(val res1: Int, val res2: Int, val res3: Int, val res4: Int) {
    /** Opens by sliding up from the bottom and closes by sliding back down. */
    OPEN_BOTTOM_CLOSE_BOTTOM(R.anim.slide_in_bottom_full, R.anim.slide_none, R.anim.slide_none, R.anim.slide_out_bottom_full),

    /** Opens like any page, from the right, and closes by sliding down. */
    CLOSE_BOTTOM(R.anim.slide_in_right_full, R.anim.slide_out_left_partial, R.anim.slide_none, R.anim.slide_out_bottom_full)
}
