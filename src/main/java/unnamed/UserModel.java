/*
 * One row of the message list: the conversation's image and title, its latest message and when it
 * came, and the verified and unread flags. It implements Serializable, so MessageListAdapter can
 * pass a whole row to the edit and detail screens under the userModel key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;

public class UserModel implements Serializable {

    /**
     * This is the key used to delete the stored row.
     */
    private String id;
    private String imageUrl;
    private String title;
    /**
     * A null or empty lastMessage shows the no-message text instead of lastMessage and time.
     */
    private String lastMessage;
    /**
     * Compared with the current time to choose the just-now, minutes, hours or days text.
     */
    private Date timestamp;
    /**
     * verified and unread are boxed. The adapter treats null as false for both.
     */
    private Boolean verified;
    private Boolean unread;

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
