/*
 * Abstract subclass of BaseParent that declares only an empty companion object.
 */
package app.base5

abstract class BaseHolder: BaseParent() {
    companion object
}
