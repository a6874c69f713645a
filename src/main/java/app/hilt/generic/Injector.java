/*
 * Component contract for member injection into SearchFragment, called once by GenericHiltFragment.
 */
package app.hilt.generic;

public interface Injector {

  void inject(SearchFragment searchFragment);

}
