/*
 * Injection entry point for a TransferPageFragment; HiltInjectedPanel casts its generated
 * component to this type.
 */
package app.page.transfer;

public interface InjectableFragment {

    void inject(TransferPageFragment fragment);
}
