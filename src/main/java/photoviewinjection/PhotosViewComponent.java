package photoviewinjection;

import com.meltatra.longtunman.feature.photoView.activity.PhotosViewActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PhotosViewComponent {
    void onPhotoLongPress(PhotosViewActivity target);
}
