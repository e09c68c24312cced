/*
 * Gson model for one user entry, mapping the JSON keys username, full_name, profile_pic_url and
 * is_verified onto its fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName(value = "username")
    private String username;

    @SerializedName(value = "full_name")
    private String fullName;

    @SerializedName(value = "profile_pic_url")
    private String profilePicUrl;

    /**
     * The field is primitive, so a missing or null is_verified leaves it false and isVerified
     * needs no null check.
     */
    @SerializedName(value = "is_verified")
    private boolean verified;


    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public String toString() {
        return "User{" +
                "username='" + username + '\'' +
                ", profile_pic_url='" + profilePicUrl + '\'' +
                ", is_verified=" + verified +
                '}';
    }
}
