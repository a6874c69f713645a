// Stands in for the helper the tree calls as android.support.v4.media.session.c_2.a(value): a call that takes a
// value and does nothing with it.
package android.support.v4.media.session

object c_2 {
    @JvmStatic fun a(value: Any?) {}
}
