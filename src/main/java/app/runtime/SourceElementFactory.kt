/*
 * Wraps each JavaElement in a SourceElement for the resolver, and each wrapper reports
 * NO_SOURCE_FILE as its file.
 */
package app.runtime

import app.descriptor.ArticleInteractor
import app.method.signature.JavaElement
import app.reflect.JavaElementImpl
import app.source.SourceElement
import app.source.SourceElementProvider

object SourceElementFactory : SourceElementProvider {

    override fun createSourceElement(javaElement: JavaElement): SourceElement {
        // The cast throws ClassCastException for any JavaElement that is not a JavaElementImpl.
        return JavaSourceElement(javaElement as JavaElementImpl)
    }

    /**
     * A source element for a Java element.
     */
    class JavaSourceElement(
        override val javaElement: JavaElementImpl,
    ) : SourceElement {

        override val sourceFile: ArticleInteractor
            get() = ArticleInteractor.NO_SOURCE_FILE

        override fun toString(): String {
            return "${JavaSourceElement::class.java.name}: $javaElement"
        }
    }
}
