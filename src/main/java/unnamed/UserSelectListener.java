/*
 * Callback through which UserListAdapter reports the User of a tapped row.
 */
package unnamed;

public interface UserSelectListener {

    void onUserSelected(User user);
}
