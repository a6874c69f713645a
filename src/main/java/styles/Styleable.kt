package styles

import com.meltatra.longtunman.R

// The styleable arrays the account row, the stats box and the step bar read, from the app's declare-styleables (res/values/attrs.xml)
object Styleable {
    val AccountCacheView: IntArray = R.styleable.AccountCacheView
    val AuthorArticleStatsBoxSecondaryView: IntArray = R.styleable.AuthorArticleStatsBoxSecondaryView
    val STEP_BAR: IntArray = R.styleable.StepBar
}
