/*
 * Lets a component inject dependencies into a DiamondSendingFragment.
 */
package app.injection3;

public interface ComponentInjector {
	void injectComponent(DiamondSendingFragment diamondSendingFragment);
}
