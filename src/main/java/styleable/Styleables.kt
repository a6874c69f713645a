package styleable

import com.meltatra.longtunman.R

// The styleable arrays RowView and TwoIconButtonView read, from the app's declare-styleables (res/values/attrs.xml)
object Styleables {
    val rowView: IntArray = R.styleable.TitledView
    val twoIconButtonView: IntArray = R.styleable.TwoIconButtonView
}
