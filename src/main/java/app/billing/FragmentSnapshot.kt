/*
 * Captures a DiamondTransferFragment's id, index and its from user and page once, at construction,
 * and returns those copies through getters; getTransition hands back the page and getPhase the
 * user.
 */
package app.billing

import app.feed12.DiamondTransferFragment

class FragmentSnapshot(fragment: DiamondTransferFragment) {
    private val fragmentId: String = fragment.id
    private val transition: DiamondTransferFragment.User = fragment.from.user
    private val phase: DiamondTransferFragment.Page = fragment.from.page
    private val index: Int = fragment.index
    
    fun getFragmentId(): String {
        return fragmentId
    }

    fun getTransition(): DiamondTransferFragment.Page {
        return phase
    }

    fun getIndex(): Int {
        return index
    }

    fun getPhase(): DiamondTransferFragment.User {
        return transition
    }
}
