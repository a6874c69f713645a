/*
 * Exposes a shared EmptyFactory singleton through FACTORY; its get returns null on every call
 * rather than an EmptyHolder instance.
 */
package app.util.empty;

public interface EmptyHolder {
    EmptyFactory FACTORY = EmptyFactory.INSTANCE;

    final class EmptyFactory {
        static final EmptyFactory INSTANCE = new EmptyFactory();

        private EmptyFactory() {
        }

        public final EmptyHolder get() {
            return null;
        }
    }
}
