package app.fragments;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.Fragment;

public interface FragmentHost {

  /**
   * The host exposes both its fragment and its delegate.
   */
  Fragment getFragment();

  c_2 getDelegate();

}
