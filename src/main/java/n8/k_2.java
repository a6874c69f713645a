package n8;

import android.content.Context;

public interface k_2 extends e_2 {
    /**
     * Takes and returns p8.c_2, given the requested output width and height.
     */
    p8.c_2 a(Context context, p8.c_2 resource, int outWidth, int outHeight);
}
