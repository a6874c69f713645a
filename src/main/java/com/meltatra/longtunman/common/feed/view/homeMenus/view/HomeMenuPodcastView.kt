/*
 * Shows the podcast entry of the home menu and forwards debounced taps to a listener. Like the
 * plain menu button, it restyles selection, border and title colour from Data, but it has no icon
 * tint. It also spins a gradient image while its window is visible: the rotation starts through
 * the application's animation starter and is cleared when the window stops being visible. The spin
 * is driven only by window visibility callbacks, not by updateData, so styling and animation run
 * independently of each other.
 */
package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import app.binding.HomeMenusAudioBinding
import app.analytics5.ClickTracker
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.injection2.ApplicationHolder
import app.brarenix.ViewData

class HomeMenuPodcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<HomeMenuPodcastView.Data, HomeMenuPodcastView.HomeMenuPodcastListener> {
    private val binding: HomeMenusAudioBinding

    init {
        binding = HomeMenusAudioBinding.inflate(LayoutInflater.from(context), this, true)

        bindRootClick()
    }

    private fun bindRootClick() {
        // The listener is read through a safe call when the tap happens, so taps made while no
        // listener is assigned are ignored.
        ClickTracker.setDebouncedClickListener(binding.vRoot, { null }) { listener?.onPodcastClick() }
    }

    data class Data(
        val isSelect: Boolean,
        override val statTarget: String,
    ) : ViewData

    /*
    DAO Related
     */
    interface HomeMenuPodcastListener {
        fun onPodcastClick()
    }

    override var daoId: String = ""
    override var listener: HomeMenuPodcastListener? = null
    override var data: Data? = null

    override fun updateData(
        id: String,
        data: Data,
    ) {
        binding.vRoot.isSelected = data.isSelect
        binding.homeView.haveBorder = data.isSelect

        // Only the title colour switches here. Example: isSelect=true gives textBlue, and false
        // gives textPrimary.
        val textColorRes = if (data.isSelect) R.color.textBlue else R.color.textPrimary
        val textColor = ContextCompat.getColor(context, textColorRes)
        binding.tvTitle.setTextColor(textColor)
    }

    /**
     * A new animation object is built on each change to VISIBLE, so separate visible periods share
     * no animation state.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        if (visibility == View.VISIBLE) {
            // Pivots of 0.5 relative to self turn the image about its own centre, from 0 to 360
            // degrees.
            val rotateAnimation =
                RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                )
            // 4000 ms per turn with a linear interpolator and infinite repeats gives a
            // constant-speed spin of 360/4 = 90 degrees per second.
            rotateAnimation.duration = 4000
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.repeatCount = Animation.INFINITE
            // animationStarter is nullable, so when the application supplies none the image stays
            // still.
            ApplicationHolder.getApplication().animationStarter?.animate(binding.ivPodcastGradient, rotateAnimation)
        } else {
            // Any other value, such as INVISIBLE or GONE, removes the running rotation from the
            // image.
            binding.ivPodcastGradient.clearAnimation()
        }
    }

    override fun onViewRecycled() {
        // N/A
    }
}
