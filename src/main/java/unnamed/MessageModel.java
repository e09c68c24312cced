package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so it can travel in an Intent or Bundle. Every field is boxed, so extraType and
 * myMessage may be null; callers must check them before unboxing.
 */
public class MessageModel implements Serializable {

    private String id;
    private String userId;
    private String message;
    private String extraStr;
    /**
     * Null means no extraType was set, which is distinct from zero.
     */
    private Integer extraType;
    private String photo;
    private Date createdAt;
    private Boolean myMessage;


    public Integer getExtraType() {
        return extraType;
    }

    public void setMyMessage(Boolean myMessage) {
        this.myMessage = myMessage;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setExtraType(Integer extraType) {
        this.extraType = extraType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }

    public String getId() {
        return id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtraStr() {
        return extraStr;
    }

    public Boolean getMyMessage() {
        return myMessage;
    }

    public String getMessage() {
        return message;
    }
}
