/*
 * Single-method callback that receives a ResultData when a result is delivered.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultData result);
}
