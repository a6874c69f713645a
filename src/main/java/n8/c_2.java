package n8;

/**
 * What a j_2 encoder writes to the disk cache.
 */
public enum c_2 {
    SOURCE,
    TRANSFORMED,
    NONE
}
