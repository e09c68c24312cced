package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * One message row. Serializable so it can pass in the "userModel" extra.
 */
public class UserModel implements Serializable {

    private String id;
    private String imageUrl;
    private String title;
    /**
     * A null or empty sender shows the no-message text instead of sender and time.
     */
    private String sender;
    private Date timestamp;
    /**
     * pinned and unread are boxed. The adapter treats null as false for both.
     */
    private Boolean pinned;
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

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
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

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSender() {
        return sender;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
