package styles

import com.meltatra.longtunman.R

// The styleable arrays the account row reads, from the app's declare-styleables (res/values/attrs.xml)
object Styleable {
    val AccountCacheView: IntArray = R.styleable.AccountCacheView
}
