package app.support;

/**
 * Resolves an argument type by class name, preferring the desugared variant
 * of {@code java} names.
 */
public abstract class ClassLoaderFallback {

    /**
     * For names starting with {@code java}, first tries the {@code j$} variant
     * used by desugared APIs; if that class does not exist, resolves the
     * original name instead.
     */
    public static ArgumentType create(
            ArgumentType.Resolver factory,
            String className,
            String tag
    ) {
        // A null name skips the rewrite. startsWith also matches javax names, so "javax.a" becomes
        // "j$x.a".
        if (className != null && className.startsWith("java")) {
            try {
                // substring(4) drops exactly "java", so "java.time.Instant" becomes
                // "j$.time.Instant".
                String desugared = "j$" + className.substring(4);
                return factory.resolve(desugared, tag);
            } catch (RuntimeException exc) {
                // Only a missing class falls back to the original name; every other failure
                // propagates.
                if (!(exc.getCause() instanceof ClassNotFoundException)) {
                    throw exc;
                }
            }
        }
        return factory.resolve(className, tag);
    }
}
