/*
 * Looks up the views of a user card row once and exposes them, so binding code can set the images,
 * texts and follow and unfollow layouts directly. The holder keeps no data or listeners;
 * everything shown is set by whatever binds it.
 */
package unnamed;

import com.garlenia.fakeinsta.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserCardViewHolder extends RecyclerView.ViewHolder {


    public ImageView coverImage;
    public ImageView profileImage;
    /**
     * findViewById returns whatever type it is assigned to, so the views under avatarView and
     * badgeView must be RoundedImageView in the layout, or the assignment throws
     * ClassCastException.
     */
    public RoundedImageView avatarView;
    public TextView nameText;
    public TextView handleText;
    public TextView infoText;
    public RoundedImageView badgeView;
    public LinearLayout headerLayout;
    public RelativeLayout sectionLayout;
    public ImageView thumbImage;
    public LinearLayout infoLayout;
    public LinearLayout bottomLayout;
    public ImageView verifiedIcon;
    public RelativeLayout followLayout;
    public RelativeLayout unfollowLayout;
    public LinearLayout footerLayout;


    /**
     * Each field is null if the inflated layout lacks its id.
     */
    public UserCardViewHolder(View itemView) {
        super(itemView);
        coverImage = itemView.findViewById(R.id.coverImage);
        profileImage = itemView.findViewById(R.id.profileImage);
        nameText = itemView.findViewById(R.id.nameText);
        handleText = itemView.findViewById(R.id.handleText);
        infoText = itemView.findViewById(R.id.infoText);
        infoLayout = itemView.findViewById(R.id.infoLayout);
        followLayout = itemView.findViewById(R.id.followLayout);
        unfollowLayout = itemView.findViewById(R.id.unfollowLayout);
        avatarView = itemView.findViewById(R.id.avatarView);
        badgeView = itemView.findViewById(R.id.badgeView);
        headerLayout = itemView.findViewById(R.id.headerLayout);
        sectionLayout = itemView.findViewById(R.id.sectionLayout);
        bottomLayout = itemView.findViewById(R.id.bottomLayout);
        verifiedIcon = itemView.findViewById(R.id.verifiedIcon);
        footerLayout = itemView.findViewById(R.id.footerLayout);
        thumbImage = itemView.findViewById(R.id.thumbImage);
    }

}
