/*
 * Single query that reports whether the implementer is ready.
 */
package app.feature.contract;

public interface ReadinessChecker {
  boolean isReady();
}
