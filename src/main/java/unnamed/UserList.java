/*
 * Gson wrapper for the users JSON array.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserList {

    public List<UserBaseModel> getUsers() {
        return users;
    }

    /**
     * This stays null when the key is absent, and UserListAdapter checks for that.
     */
    @SerializedName(value = "users")
    private List<UserBaseModel> users = null;


}
