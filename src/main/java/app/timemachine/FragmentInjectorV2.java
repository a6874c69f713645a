/*
 * Injection target that takes a TimeMachinePickerFragment through injectFragment.
 */
package app.timemachine;

public interface FragmentInjectorV2 {
  void injectFragment(TimeMachinePickerFragment fragment);
}
