/*
 * Declares b, which takes data, a File and g_2 options and returns a boolean.
 */
package n8;

import java.io.File;

public interface d_2 {
    boolean b(Object data, File file, g_2 options);
}
