/*
 * Exposes a type constructor's declaration, parameters, supertypes, built-ins and denotability,
 * while refine returns a counterpart for a given KotlinTypeRefiner.
 */
package typesystem;

import java.util.Collection;
import java.util.List;

import app.types.descriptors.Declaration;
import app.types.model.TypeMarker;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public interface TypeConstructor extends TypeMarker {
    TypeConstructor refine(KotlinTypeRefiner getterMethod);

    Declaration getDeclaration();

    boolean isDenotable();

    List getParameters();

    KotlinBuiltIns getBuiltIns();

    Collection getSupertypes();
}
