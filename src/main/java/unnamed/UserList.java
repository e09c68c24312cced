package unnamed;

import java.util.List;

public class UserList {

    public List<UserBaseModel> getUsers() {
        return users;
    }

    /**
     * Stays null when "users" is absent; UserListAdapter shows that as empty.
     */
    @JsonName(value = "users")
    private List<UserBaseModel> users = null;


}
