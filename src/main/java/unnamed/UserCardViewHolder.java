package unnamed;

import com.garlenia.fakeinsta.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one user card. They are looked up once per inflated item, so binding does not
 * repeat the findViewById calls.
 */
public class UserCardViewHolder extends RecyclerView.ViewHolder {


    public ImageView coverImage;
    public ImageView profileImage;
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
     * Each cast must match the view class declared for that id in the layout, or construction
     * throws ClassCastException. An id the layout lacks leaves its field null.
     */
    public UserCardViewHolder(View itemView) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(R.id.coverImage);
        profileImage = (ImageView) itemView.findViewById(R.id.profileImage);
        nameText = (TextView) itemView.findViewById(R.id.nameText);
        handleText = (TextView) itemView.findViewById(R.id.handleText);
        infoText = (TextView) itemView.findViewById(R.id.infoText);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.infoLayout);
        followLayout = (RelativeLayout) itemView.findViewById(R.id.followLayout);
        unfollowLayout = (RelativeLayout) itemView.findViewById(R.id.unfollowLayout);
        avatarView = (RoundedImageView) itemView.findViewById(R.id.avatarView);
        badgeView = (RoundedImageView) itemView.findViewById(R.id.badgeView);
        headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
        sectionLayout = (RelativeLayout) itemView.findViewById(R.id.sectionLayout);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottomLayout);
        verifiedIcon = (ImageView) itemView.findViewById(R.id.verifiedIcon);
        footerLayout = (LinearLayout) itemView.findViewById(R.id.footerLayout);
        thumbImage = (ImageView) itemView.findViewById(R.id.thumbImage);
    }

}
