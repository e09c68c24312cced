package unnamed;

/**
 * The result handed to a ResultCallback.
 */
public class ResultData {
}
