package chatsubscription

/**
 * The deletion of a chat subscription, as the screens that show one hear of it.
 */
object SubscriptionDeletion {
    /** A screen that closes when the subscription it shows is deleted. */
    interface SubscriptionDeleteListener {
        fun onSubscriptionDeleted()
    }
}
