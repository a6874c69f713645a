package photo.fullscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.branotix.util.photo.PhotoInfo

/**
 * The pages of the full-screen photo viewer: one PhotoViewFragment for each photo, in the order
 * given.
 */
class PhotoPagerAdapter(
    fm: FragmentManager,
    private val photos: List<PhotoInfo>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = photos.size

    override fun getItem(position: Int): Fragment = PhotoViewFragment.newInstance(photos[position])
}
