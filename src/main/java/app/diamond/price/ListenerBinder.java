/*
 * HiltFragmentBaseOne's inject casts its generated component to this and passes
 * CustomPriceFragment.
 */
package app.diamond.price;

public interface ListenerBinder{
  public void setListener(CustomPriceFragment customPriceFragment);
}
