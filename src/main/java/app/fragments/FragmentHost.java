/*
 * Lets callers obtain a Fragment together with an AppCompatActivity delegate.
 */
package app.fragments;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public interface FragmentHost {

  Fragment getFragment();

  AppCompatActivity getDelegate();

}
