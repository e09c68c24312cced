/*
 * Holds one post's display data as read and written by PostListAdapter and the database DAO. All
 * fields are boxed types or strings. The adapter unboxes likeCount and commentCount, and calls
 * equals on likedBy when likeCount is positive, so those must be set before binding. The class
 * does not implement Serializable, so the adapter passes only its id to other screens.
 */
package unnamed;

public class PostModel {

    /**
     * This is the key for updatePost and deletePost and the value of the postId extra.
     */
    private String id;
    private String ownerName;
    private String content;
    private String locationText;
    /**
     * Shown exactly as given, with no date parsing; null or empty hides the time line.
     */
    private String time;
    /**
     * Compared with zero on each bind; zero or less hides the likes line.
     */
    private Long likeCount;
    /**
     * Empty selects the count-only likes text, while non-empty puts this name before the count.
     */
    private String likedBy;
    /**
     * An empty or null comment hides the whole comment line, including commentPerson.
     */
    private String comment;
    /**
     * This is the first argument of the post_date format, placed before comment.
     */
    private String commentPerson;
    private Long commentCount;
    /**
     * This is parsed with Uri.parse and loaded into both the avatar and the cover.
     */
    private String profilePicUri;
    private String postPicUri;
    /**
     * Null is treated as not liked, and a like tap sets it to true or false.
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setLikedBy(String likedBy) {
        this.likedBy = likedBy;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLikedBy() {
        return likedBy;
    }

    public void setCommentPerson(String commentPerson) {
        this.commentPerson = commentPerson;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return comment;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public String getCommentPerson() {
        return commentPerson;
    }

    public void setProfilePicUri(String profilePicUri) {
        this.profilePicUri = profilePicUri;
    }

    public String getTime() {
        return time;
    }

    public void setPostPicUri(String postPicUri) {
        this.postPicUri = postPicUri;
    }

    public String getLocationText() {
        return locationText;
    }

    public String getProfilePicUri() {
        return profilePicUri;
    }

    public String getPostPicUri() {
        return postPicUri;
    }
}
