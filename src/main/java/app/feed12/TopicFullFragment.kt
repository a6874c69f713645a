/*
 * Holds a __typename and a TopicFragment with value equality: equals compares both properties,
 * hashCode returns 31 times the typename hash plus the fragment hash, and toString prints both.
 */
package app.feed12

class TopicFullFragment(
    val __typename: String,
    val topicFragment: TopicFragment,
) : n4.n0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicFullFragment) return false
        if (__typename != other.__typename) return false
        if (topicFragment != other.topicFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + topicFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicFullFragment(__typename=$__typename, topicFragment=$topicFragment)"
    }
}
