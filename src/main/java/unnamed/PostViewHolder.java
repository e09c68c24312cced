/*
 * Caches the views of one item_post row, so PostListAdapter can bind a post without repeated
 * lookups.
 */
package unnamed;

import com.garlenia.fakeinsta.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PostViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;
    public TextView username;
    public TextView locationText;
    public ImageView menuButton;
    public TextView commentText;
    public ImageView thumbnail;
    public TextView contentText;
    public TextView commentCountText;
    public TextView timeText;
    public TextView likesText;
    public ImageView cover;
    public ImageView likeIcon;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView editButton;
    public View contentView;


    public PostViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.postAvatar);
        username = itemView.findViewById(R.id.postUsernameText);
        locationText = itemView.findViewById(R.id.location);
        // Several fields do not match their layout ids: commentCountText uses likesTextView,
        // commentText uses dateText, timeText uses captionText, contentText uses fullNameText, and
        // likesText uses commentsCountText. The adapter writes to these views by field name.
        commentCountText = itemView.findViewById(R.id.likesTextView);
        commentText = itemView.findViewById(R.id.dateText);
        timeText = itemView.findViewById(R.id.captionText);
        contentText = itemView.findViewById(R.id.fullNameText);
        likesText = itemView.findViewById(R.id.commentsCountText);
        menuButton = itemView.findViewById(R.id.menuButton);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        cover = itemView.findViewById(R.id.cover);
        likeIcon = itemView.findViewById(R.id.likeIcon);
        saveButton = itemView.findViewById(R.id.download);
        shareButton = itemView.findViewById(R.id.share);
        editButton = itemView.findViewById(R.id.editPost);
        // This is the view that save and share render to PNG. If item_post lacks this id, it is
        // null and those actions end in the not-saved toast.
        contentView = itemView.findViewById(R.id.contentView);
    }
}
