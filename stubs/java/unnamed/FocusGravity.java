// Stand-in for the intro-overlay library's focus gravity enum; used with IntroView.Builder.
package unnamed;

/**
 * Where the overlay's info text is aligned.
 */
public enum FocusGravity {
    LEFT, CENTER, RIGHT
}
