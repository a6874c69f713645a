package app.concurrent.lock

// The lock that LockDelegate and CancellableLock implement: absent from the tree, with the two members they override
interface Locker {
    fun lock()

    fun unlock()
}
