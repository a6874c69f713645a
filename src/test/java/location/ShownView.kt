package location

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown text view under [view] whose text is [text], if there is one. */
fun shownText(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
    else -> null
}

/** The row or button that shows [text]: the nearest view up from the text that answers a click. */
fun clickableWith(view: View, text: String): View? =
    shownText(view, text)?.let { found -> generateSequence(found as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
