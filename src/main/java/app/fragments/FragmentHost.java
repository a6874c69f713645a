package app.fragments;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

public interface FragmentHost {

  /**
   * The host exposes both its fragment and its delegate.
   */
  Fragment getFragment();

  AppCompatDelegate getDelegate();

}
