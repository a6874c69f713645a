// Stand-in for BlurView (not served): a FrameLayout that shows its children over the content behind it, without
// the blur, which needs a renderer that is not rebuilt here. Only the members the tree calls.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderEffectBlur : BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView = this
    fun setBlurEnabled(enabled: Boolean): BlurView = this
}
