package app.concurrent.lock

import kotlin.reflect.KProperty

// Property delegation for computed values: reading the property invokes the provider

operator fun <T> ValueProvider<T>.getValue(thisRef: Any?, p: KProperty<*>): T {
    return invoke()
}

/**
 * Same as the non-null variant, but the property type is nullable.
 */
operator fun <T> NullableValueProvider<T>.getValue(thisRef: Any?, p: KProperty<*>): T? {
    return invoke()
}
