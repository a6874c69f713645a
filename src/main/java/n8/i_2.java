/*
 * b builds a Glide Resource from a source at a given width and height with g_2 options; a returns
 * a boolean for a source and options; both may throw IOException.
 */
package n8;

import java.io.IOException;

public interface i_2 {
    com.bumptech.glide.load.engine.Resource b(Object source, int width, int height, g_2 options) throws IOException;

    boolean a(Object source, g_2 options) throws IOException;
}
