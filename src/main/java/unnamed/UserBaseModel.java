/*
 * Gson wrapper whose user field holds the object found under the JSON key user, and stays null
 * when that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserBaseModel {

    @SerializedName(value = "user")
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
