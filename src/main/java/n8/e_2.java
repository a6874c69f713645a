package n8;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: its charset for key bytes, and the update of a digest that g_2 implements.
 */
public interface e_2 {
    Charset a = Charset.forName("UTF-8");

    void b(MessageDigest messageDigest);
}
