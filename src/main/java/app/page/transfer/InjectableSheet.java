/*
 * Injection entry point for a CreatePageOptionsFragment; HiltInjectedSheet casts its generated
 * component to this type.
 */
package app.page.transfer;

public interface InjectableSheet {

    void inject(CreatePageOptionsFragment fragment);
}
