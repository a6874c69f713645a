package app.util;

/**
 * The selections' list builders under the name their callers import; adds nothing of its own over AbstractQueueCore.
 */
public abstract class PlatformVersion extends AbstractQueueCore {
}
