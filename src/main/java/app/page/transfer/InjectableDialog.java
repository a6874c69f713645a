/*
 * Injection entry point for a CreatePageNameFragment; HiltInjectedDialog casts its generated
 * component to this type.
 */
package app.page.transfer;

public interface InjectableDialog {

    void inject(CreatePageNameFragment fragment);
}
