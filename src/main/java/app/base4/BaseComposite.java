/*
 * Abstract base that combines one superclass with two interfaces and adds no members.
 */
package app.base4;

import g4.c_2;
import g4.d_2;
import g4.g_2;

public abstract class BaseComposite extends d_2 implements c_2, g_2 {

}
