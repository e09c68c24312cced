package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so it can travel in an Intent or Bundle. Every field is boxed, so count and
 * verified may be null; callers must check them before unboxing.
 */
public class MessageModel implements Serializable {

    private String title;
    private String subtitle;
    private String description;
    private String location;
    /**
     * Null means no count was set, which is distinct from zero.
     */
    private Integer count;
    private String url;
    private Date createdAt;
    private Boolean verified;


    public Integer getCount() {
        return count;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getDescription() {
        return description;
    }
}
