package unnamed;

/**
 * Not Serializable, so screens receive a post through its id in the "postId" extra.
 * PostListAdapter unboxes likeCount and commentCount without null checks, so both must be set
 * before a post is shown.
 */
public class PostModel {

    private String id;
    private String ownerName;
    private String fullName;
    private String locationText;
    private String captionText;
    private Long likeCount;
    /**
     * Must be non-null whenever likeCount is above zero. An empty value selects the count-only
     * likes text.
     */
    private String likedBy;
    /**
     * An empty or null dateLabel hides the whole date line, including subLabel.
     */
    private String dateLabel;
    private String subLabel;
    private Long commentCount;
    private String imageUrl;
    private String thumbUrl;
    /**
     * A null value draws the grey heart, but tapping the heart requires a non-null value.
     */
    private Boolean liked;

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setLikedBy(String likedBy) {
        this.likedBy = likedBy;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public String getLikedBy() {
        return likedBy;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getLocationText() {
        return locationText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
