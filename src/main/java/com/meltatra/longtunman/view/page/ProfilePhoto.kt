/*
 * Draws a round avatar in one of three modes: a guest icon, a plain drawable resource, or an
 * account shown either as a photo loaded through Glide or as a colored disc with the name's
 * leading letters. Each public show call wraps its arguments in a ProfilePhotoState and passes it
 * to render. Every branch that redraws calls resetViews first, so the margin, tint, background and
 * text left by the previous mode do not carry over. The photoInfo field remembers the last account
 * photo that Glide finished loading, which lets render skip reloading the same photo; the other
 * branches and a failed load clear it.
 */
package com.meltatra.longtunman.view.page

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ProfilePictureBinding
import app.color.ColorPalette
import androidx.core.content.ContextCompat
import app.photo.PhotoInfoUtils
import app.brarenix.ViewRecycleListener
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.meltatra.longtunman.R
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import textutil.NameLetterExtractor

class ProfilePhoto @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ), ViewRecycleListener {


    /**
     * The modes the avatar can draw; render picks its branch by which case it receives.
     */
    sealed class ProfilePhotoState {
        data object Anonymous : ProfilePhotoState(){
            override fun toString(): String {
                return "Anonymous"
            }
        }

        /**
         * res may be null, and it is passed to Glide's load unchanged.
         */
        data class Photo(val res: Int?) : ProfilePhotoState()

        data class Account(
            val photo: PhotoInfo?,
            val displayName: String?,
            val userId: String?
        ) : ProfilePhotoState()
    }

    private val binding: ProfilePictureBinding = ProfilePictureBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set only when Glide reports the account photo ready, so a load that is still running or has
     * failed does not count as shown; render compares it with != (equals).
     */
    private var photoInfo: PhotoInfo? = null

    /**
     * With a userId, fills the image with the palette color for that id and picks a contrasting
     * letter color; without one, it falls back to the containerSecondary color resource.
     */
    private fun bindUserColor(userId: String?) {
        if (userId != null) {
            val color = ColorPalette.colorFor(userId)
            val textColor = ColorPalette.textColorFor(color)
            val colorDrawable = ColorDrawable(color)
            binding.imageView.setImageDrawable(colorDrawable)
            binding.firstCharText.setTextColor(textColor)
        } else {
            binding.imageView.setImageResource(R.color.containerSecondary)
        }

        // Clears the letters here; render calls setCharacterProfile afterwards to fill them, so
        // the two calls must stay in that order.
        binding.firstCharText.text = ""
    }

    private fun render(profilePhoto: ProfilePhotoState) {

        when (profilePhoto) {
            is ProfilePhotoState.Account -> {
                val currentPhotoInfo = profilePhoto.photo
                if (currentPhotoInfo != null) {
                    // If this photo equals the last one that loaded, nothing is redone, which
                    // avoids a flash of the placeholder; a first or different photo resets the
                    // views and starts a new load.
                    if (photoInfo != currentPhotoInfo) {
                        resetViews()
                        Glide.with(this)
                                .load(currentPhotoInfo.photoUri)
                                .placeholder(PhotoInfoUtils.decodePhotoPlaceholder(context, currentPhotoInfo))
                                .apply(RequestOptions().centerCrop())
                                .listener(object : RequestListener<Drawable> {
                                    // Records the photo only once it has actually loaded;
                                    // returning false lets Glide still put the drawable into the
                                    // image view.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ):Boolean {
                                        photoInfo = currentPhotoInfo
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Forgetting the photo makes the next render with the same
                                        // PhotoInfo try the load again instead of skipping it.
                                        photoInfo = null
                                        return false
                                    }
                                })
                                .into(binding.imageView)
                    }
                } else {
                    photoInfo = null
                    // Cancels any pending or shown Glide load so that a late photo result cannot
                    // overwrite the colored letters drawn below.
                    Glide.with(this).clear(binding.imageView)

                    resetViews()

                    bindUserColor(profilePhoto.userId)

                    setCharacterProfile(profilePhoto.displayName)
                }
            }
            is ProfilePhotoState.Photo -> {
                photoInfo = null

                resetViews()

                Glide.with(this)
                    .load(profilePhoto.res).apply(RequestOptions().centerCrop()).into(binding.imageView)
            }
            // Guest mode uses a mock background and a tinted guest icon; resetViews later undoes
            // the tint, background and margin for the other modes.
            ProfilePhotoState.Anonymous -> {
                photoInfo = null

                resetViews()

                binding.roundedCornerContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.containerMock))
                binding.imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textPlaceholder))

                val layoutParams = binding.imageView.layoutParams as? ViewGroup.MarginLayoutParams
                // The negative bottom margin lets the icon extend past the bottom edge; for
                // example, a default_spacing_3 of 12px gives a bottom margin of -12.
                layoutParams?.setMargins(0,0,0,(context.resources.getDimension(R.dimen.default_spacing_3) * -1).toInt())

                Glide.with(this)
                    .load(R.drawable.icon_guest_user).apply(RequestOptions().centerCrop()).into(binding.imageView)
            }
        }

    }

    /**
     * Restores every property any render branch may change: zero margins, the containerSecondary
     * background, no image, no tint and no letters.
     */
    private fun resetViews() {
        val layoutParams = binding.imageView.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(0,0,0,0)

        binding.roundedCornerContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.containerSecondary))
        binding.imageView.setImageDrawable(null)

        binding.imageView.imageTintList = null
        binding.firstCharText.text = ""
    }

    /**
     * A null name leaves the text empty, as resetViews set it.
     */
    private fun setCharacterProfile(displayName: String?) {
        if (displayName != null) {
            val leadingLetter =
                NameLetterExtractor.instance.extractLeadingLetters(displayName)
            binding.firstCharText.text = leadingLetter
        }
    }

    override fun onViewRecycled() {

    }

    fun showAnonymous() {
        render(ProfilePhotoState.Anonymous)
    }

    fun showResource(res: Int?) {
        render(ProfilePhotoState.Photo(res))
    }

    /**
     * A null photo selects the colored-letters path; a non-null photo is loaded and the name and
     * id are ignored.
     */
    fun showAccount(
        photo: PhotoInfo?,
        displayName: String?,
        userId: String?
    ) {
        render(ProfilePhotoState.Account(photo, displayName, userId))
    }
}
