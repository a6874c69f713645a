package app.concurrent.lock

// The computed values InvokeKt lets properties delegate to: absent from the tree, with the one member it calls
fun interface ValueProvider<T> {
    operator fun invoke(): T
}

fun interface NullableValueProvider<T> {
    operator fun invoke(): T?
}
