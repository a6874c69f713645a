package cropimage;

import com.meltatra.longtunman.feature.cropImage.activity.BditCropImageActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface CropImageInjector {
    void injectCropImageActivity(BditCropImageActivity target);
}
