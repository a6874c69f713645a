package keys

/**
 * The kind of key that signed an ACS's content.
 */
enum class KeyType {
    RSA,
    EC
}
