/*
 * A delegate storing one untyped value whose writes pass through two hooks: beforeChange can veto
 * a write, and afterChange runs only after an accepted one.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(
    private var value: Any?
) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val old = this.value
        // Returning false leaves the stored value untouched and skips afterChange.
        if (!beforeChange(property, old, value)) return

        this.value = value
        afterChange(property, old, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean = true

    protected open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = Unit

    override fun toString() = "ObservableProperty(value=$value)"
}
