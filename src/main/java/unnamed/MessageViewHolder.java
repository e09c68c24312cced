/*
 * Caches the six views of one item_message row, so MessageListAdapter can bind each message
 * without searching the view tree again.
 */
package unnamed;

import com.garlenia.fakeinsta.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;
    public TextView titleText;
    public TextView lastMessageText;
    public TextView timeText;
    public ImageView verifiedIcon;
    public TextView unreadIndicator;


    public MessageViewHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.messageAvatar);
        titleText = itemView.findViewById(R.id.titleText);
        // The last message text goes into the view with the id senderText.
        lastMessageText = itemView.findViewById(R.id.senderText);
        timeText = itemView.findViewById(R.id.timeText);
        // The verified badge is the view with the id pinnedIcon.
        verifiedIcon = itemView.findViewById(R.id.pinnedIcon);
        unreadIndicator = itemView.findViewById(R.id.unreadIndicator);

    }
}
