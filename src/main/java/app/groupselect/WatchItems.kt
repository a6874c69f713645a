package app.groupselect

/**
 * Utility object that contains helper functions for watch item management
 */
object WatchItems {

    /**
     * Resets every item with a positive count and hands its disposable
     * to the subscription source.
     */
    fun clearBadges(source: GroupSelectSource) {
        // Items with a count of zero or less are left untouched.
        source.getItems().filter { watchItem ->
            watchItem.getCount() > 0
        }.forEach { watchItem ->
            watchItem.onReset()
            // Items without a disposable are still reset but register nothing.
            watchItem.getDisposable()?.let { disposable ->
                source.getSubscriptionSource().add(disposable)
            }
        }
    }

    fun setWatchStatus(source: GroupSelectSource, watchItemId: String, enabled: Boolean) {
        // If several items share the id, only the last one is updated; with no match nothing
        // happens.
        val watchItem = source.getItems().lastOrNull { watchItem -> watchItem.getGroupId() == watchItemId }
        watchItem?.setEnabled(enabled)
        watchItem?.getDisposable()?.let { disposable ->
            source.getSubscriptionSource().add(disposable)
        }
    }

    fun disposeAll(source: GroupSelectSource) {
        source.getSubscriptionSource().dispose()
    }
}
