/*
 * Callback reporting whether focus was gained or lost, along with a position.
 */
package app.composer5;

public interface FocusListener {

  public void setFocus(boolean isFocus, int pos);
}
