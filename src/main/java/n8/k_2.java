package n8;

import android.content.Context;

public interface k_2 extends e_2 {
    /**
     * Takes and returns a Resource, given the requested output width and height.
     */
    com.bumptech.glide.load.engine.Resource a(Context context, com.bumptech.glide.load.engine.Resource resource, int outWidth, int outHeight);
}
