// Stand-in for the intro-overlay library's shape enum; used with IntroView.Builder.
package unnamed;

/**
 * The highlight's shape around the target.
 */
public enum ShapeType {
    CIRCLE, RECTANGLE
}
