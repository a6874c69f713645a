/*
 * Callback that switches a loading state on or off.
 */
package app.feature.contract;

public interface LoadingListener {
  void setLoading(boolean loading);
}
