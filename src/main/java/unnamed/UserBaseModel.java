package unnamed;

/**
 * Wraps one list entry's user, read from its "user" key.
 */
public class UserBaseModel {

    @JsonName(value = "user")
    private User user;

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "UserBaseModel{" +
                "user=" + user +
                '}';
    }
}
