/*
 * Builds GroupViewConfig values that hold dimension resource ids, not pixels. applyPadding
 * resolves them later. The default uses spacing_0 on both sides; create falls back to spacing_4.
 */
package app.ui.grouped

import com.meltatra.longtunman.R

abstract class GroupViewConfig2 {
    companion object {
        fun createDefault() = GroupViewConfig(
            R.dimen.default_spacing_0,
            R.dimen.default_spacing_0
        )

        fun create(
            paddingTop: Int = R.dimen.default_spacing_4,
            paddingBottom: Int = R.dimen.default_spacing_4
        ) = GroupViewConfig(
            paddingTop,
            paddingBottom
        )
    }
}
