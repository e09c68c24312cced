/*
 * Empty final class whose only feature is the runtime-retained RuntimeAnnotation.
 */
package unnamed;

@RuntimeAnnotation
public final class AnnotatedMarker {
}
