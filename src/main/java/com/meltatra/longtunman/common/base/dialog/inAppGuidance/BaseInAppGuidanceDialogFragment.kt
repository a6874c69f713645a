/*
 * Base for a full-screen guidance dialog: a subclass supplies a content layout and an optional
 * start point, and a circle grows from that point behind the content. onCreateView inflates the
 * dialog and the subclass layout into a ViewStub. It then waits for the first layout with a
 * non-zero height. The circle is sized from that height, placed with its centre on the start
 * point, and animated to the bottom centre of the screen while the content fades in. Tapping the
 * background dismisses the dialog. Taps on the circle are swallowed. A button shown only in
 * staging builds replays the animation.
 */
package com.meltatra.longtunman.common.base.dialog.inAppGuidance

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import app.injection2.AppConfig
import app.binding.InAppGuidanceDialogBinding
import app.ui.sheet.BaseInsetsDialogFragment
import com.meltatra.longtunman.R
import kotlin.math.max

abstract class BaseInAppGuidanceDialogFragment : BaseInsetsDialogFragment() {

    /**
     * Start point of the circle in pixels. Either coordinate may be null, which places that edge
     * at margin 0.
     */
    data class Data(
        val startAnimationPositionX: Float?,
        val startAnimationPositionY: Float?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each coordinate is written as a presence int (0 for null, 1 otherwise), followed by the
         * float only when present. X is written before Y.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (startAnimationPositionX == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(startAnimationPositionX)
            }

            if (startAnimationPositionY == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(startAnimationPositionY)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                // Argument evaluation order keeps the read sequence flag X, value X, flag Y, value
                // Y in step with writeToParcel.
                override fun createFromParcel(source: Parcel) = Data(
                   startAnimationPositionX = if (source.readInt() == 0) null else source.readFloat(),
                   startAnimationPositionY = if (source.readInt() == 0) null else source.readFloat(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Data>(size)
            }
        }
    }


    private var binding: InAppGuidanceDialogBinding? = null
    private val binder get() = checkNotNull(binding)

    abstract val guidanceData: Data?
    abstract val stubLayoutRes: Int

    abstract fun onStubInflated(layout: View)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Fullscreen_DayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InAppGuidanceDialogBinding.inflate(inflater, container, false)
        inflateContent(guidanceData, stubLayoutRes)
        return binder.root
    }


    private fun inflateContent(data: Data?, layoutRes: Int) {
        // The layout must be set before inflate(), and a ViewStub can be inflated only once.
        binder.vStubContent.layoutResource = layoutRes
        val stub = binder.vStubContent.inflate()
        stub.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val contentHeight = stub.height
                // Layout can pass with an unmeasured stub. The listener stays registered until a
                // real height arrives.
                if (contentHeight == 0) {
                    return
                }

                // Removing the listener makes the sizing and the animation run only once per
                // inflation.
                stub.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val contentMargin = binder.vStubContent.layoutParams as? ViewGroup.MarginLayoutParams
                val contentBottomMargin = contentMargin?.bottomMargin ?: 0
                // Example: height 300px plus bottom margin 20px plus 40dp at density 2 (80px)
                // gives 400px.
                val totalContentHeight = contentHeight + contentBottomMargin + dipToPx(40f)

                // Ensure circle is always larger than content
                val maxCircleSize = max(
                    binder.content.measuredWidth,
                    max(
                        (totalContentHeight / 0.6).toInt(),
                        resources.getDimension(R.dimen.in_app_guidance_size).toInt()
                    )
                )

                // Continuing the example, 400 / 0.6 gives 666. The circle is the largest of 666,
                // the content width and the in_app_guidance_size dimension.
                positionCircle(maxCircleSize, data)
                animateCircle()
            }

        })

        // Runs right after registering the listener and before any layout, so the subclass binds
        // its views before the first measure.
        onStubInflated(stub)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // The replay button is hidden outside staging configuration.
        binder.btnAnimation.visibility = if (AppConfig.IS_STAGING) View.VISIBLE else View.GONE
    }


    private fun setupClickListeners() {
        with(binder) {
            // Each handler is paired with a provider that returns null.
            vRoot.setDebouncedClickListener(::getNullDescription, ::dismissOnClick)
            vCircle.setDebouncedClickListener(::getNullTitle, ::ignoreClick)
            btnAnimation.setDebouncedClickListener(::getNullSubtitle, ::onCircleClick)
        }
    }

    private fun ignoreClick(view: View) {
        // Consumes clicks on the circle so they do not dismiss the dialog
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onCircleClick(view: View) {
        animateCircle()
    }


    private fun getNullDescription(): String? = null
    private fun getNullTitle(): String? = null
    private fun getNullSubtitle(): String? = null

    private fun animateCircle() {
        // Translate circle to the horizontal center, near the bottom of the screen
        val targetTranslateX = (getScreenWidth() / 2 - binder.vCircle.layoutParams.width / 2).toFloat()
        // The circle's top ends at screen height minus 0.6 of its height, so 60% of it is visible
        // above the bottom edge. The width and height come from the params set by positionCircle.
        val targetTranslateY = (getScreenHeight() - binder.vCircle.layoutParams.height * 0.6).toFloat()

        // The start point is the margin set by positionCircle. Missing margin params count as 0.
        val currentLayoutParams = binder.vCircle.layoutParams as? ViewGroup.MarginLayoutParams
        val currentTranslateX = currentLayoutParams?.marginStart?.toFloat() ?: 0f
        val currentTranslateY = currentLayoutParams?.topMargin?.toFloat() ?: 0f
        // Start animation with bounce effect
        val startScaleX = 0.1f  // Start smaller
        val endScaleX = 1f
        val startScaleY = 0.1f  // Start smaller
        val endScaleY = 1f

        animateView(
            view = binder.vCircle,
            startTranslateX =  currentTranslateX,
            startTranslateY = currentTranslateY,
            endTranslateX = targetTranslateX,
            endTranslateY = targetTranslateY,
            startScaleX = startScaleX,
            endScaleX = endScaleX,
            startScaleY = startScaleY,
            endScaleY = endScaleY
        )
    }

    private fun animateView(
        view: View,
        startTranslateX: Float,
        startTranslateY: Float,
        endTranslateX: Float,
        endTranslateY: Float,
        startScaleX: Float,
        endScaleX: Float,
        startScaleY: Float,
        endScaleY: Float,
    ) {
        // The translation deltas are relative to the view's laid-out position (its margins), so it
        // ends at the absolute target. Example: start 100, end 40 gives -60.
        val translateAnimation = TranslateAnimation(
            0f, endTranslateX - startTranslateX,
            0f, endTranslateY - startTranslateY
        )
        // Scaling pivots on the circle's own centre.
        val scaleAnimation = ScaleAnimation(
            startScaleX, endScaleX,
            startScaleY, endScaleY,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // The shared interpolator applies the overshoot to both the scale and the move. fillAfter
        // holds the final frame.
        val animationSet = AnimationSet(true).apply {
            interpolator = OvershootInterpolator()
            duration = 800  // Animation duration 800ms
            fillAfter = true
            addAnimation(scaleAnimation)
            addAnimation(translateAnimation)
        }

        view.startAnimation(animationSet)

        // The content is reset to transparent on every run, so a replay fades it in again.
        binder.content.alpha = 0f
        binder.content.animate()
            .setStartDelay(100)
            .alpha(1f)
            .setDuration(800)
            .start()
    }

    private fun positionCircle(circleSize: Int, guidanceData: Data?) {
        val circle = binder.vCircle
        // Fresh params replace any constraints from the layout XML, keeping only the top and start
        // anchors to the parent.
        var params = ConstraintLayout.LayoutParams(circleSize, circleSize)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        // Center the circle on the start animation position
        params.setMargins(
            (guidanceData?.startAnimationPositionX?.minus(circleSize / 2))?.toInt() ?: 0,
            (guidanceData?.startAnimationPositionY?.minus(circleSize / 2))?.toInt() ?: 0,
            0, 0
        )
        circle.layoutParams = params
    }

    private fun dipToPx(dpValue: Float): Int {
        // The fractional part of the pixel value is truncated by toInt.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            requireUnwrappedContext().resources.displayMetrics
        ).toInt()
    }

    private fun getScreenWidth(): Int = resources.displayMetrics.widthPixels
    private fun getScreenHeight(): Int = resources.displayMetrics.heightPixels
}
