package n8;

import java.io.IOException;

public interface i_2 {
    p8.c_2 b(Object source, int width, int height, g_2 options) throws IOException;

    /**
     * Both methods take the same options type and may throw IOException.
     */
    boolean a(Object source, g_2 options) throws IOException;
}
