// Stand-in for the intro-overlay library's listener, called when an overlay is dismissed.
package unnamed;

/**
 * Called after the overlay with the given usage id was tapped away.
 */
public interface HintListener {

    void onHintDone(String id);
}
