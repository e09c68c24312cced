// Stand-in for the intro-overlay library's focus type enum; used with IntroView.Builder.
package unnamed;

/**
 * How large the highlight around the target is meant to be.
 */
public enum FocusType {
    ALL, MINIMUM, NORMAL
}
