/*
 * Supplies a token string on demand through one method with no arguments.
 */
package app.feature.contract;

public interface TokenProvider {
  String getToken();
}
