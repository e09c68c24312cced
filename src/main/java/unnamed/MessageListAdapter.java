/*
 * Binds a list of UserModel rows to item_message views in a RecyclerView, showing an avatar, a
 * title, the last message with a relative time, a verified icon and unread styling.
 * onCreateViewHolder inflates through createMessageViewHolder, and onBindViewHolder hands off to
 * bindMessage. bindMessage also wires a tap that opens the detail screen and a long press that
 * opens an edit or delete dialog. The adapter works on the caller's own list, so a delete removes
 * the database row and then removes the item from that same list. A one-time intro overlay is
 * scheduled from the first bind that finds the stored counter at exactly 3 and the intro flag
 * unset.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.garlenia.fakeinsta.messageDetail.list.MessageDetailActivity;
import com.garlenia.fakeinsta.messagelist.create.UserCreateActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the list the caller passed in, held without a copy, so the delete action changes the
     * caller's list too.
     */
    private List<UserModel> messages;

    public MessageListAdapter(Context context, List<UserModel> messages) {

        this.context = context;
        this.messages = messages;

    }

    @Override
    public int getItemCount() {
        // messages is read without a null check, so it must be non-null.
        return messages
                .size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row inflates item_message.
        return createMessageViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createMessageViewHolder is the only factory this adapter uses.
        bindMessage((MessageViewHolder) holder, position);
    }


    /**
     * position is the adapter position captured when the row was bound, and it is used only to
     * tell RecyclerView about the removal.
     */
    private void showMessageOptions(final UserModel message, final int position) {

        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message_options);
        // This is applied after setContentView, so the dialog spans the full screen width and
        // wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UserCreateActivity.class);
                // UserModel is Serializable, so the whole row goes to the edit screen under the
                // userModel key.
                intent.putExtra("userModel", message);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored row is removed by id first, and only then is the in-memory list
                // updated to match.
                InstaDatabase.getInstance(context).getInstaDao().deleteUser(message.getId());

                dialog.dismiss();
                // UserModel does not override equals, so this removes the exact instance that was
                // bound to the row.
                messages.remove(message);
                notifyItemRemoved(position);
                // This rebinds the rows from position onward, so their captured positions and
                // listeners reflect the shift caused by the removal.
                notifyItemRangeChanged(position, messages.size());
            }
        });

        dialog.show();
    }

    public void bindMessage(MessageViewHolder holder, int pos) {

        // This is read on every bind and defaults to 0 when the key is absent, so the intro path
        // runs only when the counter is exactly 3.
        int adsCounter = AppPreferences.get().getInt("adsCounter", 0);

        if (adsCounter == 3) {

            if (!AppPreferences.get().getBoolean("messageListIntro", false)) {

                // The flag is set before the timer starts, so later binds skip the intro,
                // including the rest of the same layout pass, and only the first row bound gets
                // it.
                AppPreferences.get().edit().putBoolean("messageListIntro", true).apply();

                // A single 1000 ms interval: onTick does nothing, and onFinish runs once, one
                // second after this bind.
                new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        // context must be an AppCompatActivity, otherwise this cast throws when
                        // the timer fires.
                        new IntroView.Builder((AppCompatActivity) context)
                                .enableDotAnimation(false)
                                .setFocusGravity(FocusGravity.CENTER)
                                .setFocusType(FocusType.NORMAL)
                                .enableFadeAnimation(true)
                                .performClick(false)
                                .setInfoText(context.getString(R.string.enter_arrow))
                                .setShape(ShapeType.RECTANGLE)
                                .setTarget(holder.itemView)
                                .setUsageId("6").show();


                    }
                }.start();
            }
        }

        // It is final so that the click listeners below can capture the message bound to this
        // holder.
        final UserModel message = messages.get(pos);

        // The placeholder shows while the image loads, so a recycled row does not keep showing the
        // previous avatar.
        Glide.with(context).load(message.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.place_holder_post)).into(holder.avatar);
        holder.titleText.setText(message.getTitle());

        // A null or empty last message shows the no-message text and hides the time.
        if (message.getLastMessage() == null || message.getLastMessage().equals("")) {

            holder.lastMessageText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.lastMessageText.setText(context.getResources().getString(R.string.no_message));


        } else {

            // This restores the time view, which the empty-message branch may have hidden on this
            // recycled holder.
            holder.timeText.setVisibility(View.VISIBLE);

            // The trailing bullet separates the last message from the time shown beside it.
            holder.lastMessageText.setText(message.getLastMessage() + " • ");

            // The current time comes first and the message timestamp second, and TimeAgo compares
            // the two.
            Date createDate = Calendar.getInstance().getTime();
            Date otherDate = message.getTimestamp();
            TimeAgo time = new TimeAgo(createDate, otherDate);

            // All of these checks run in turn, and each later non-zero unit overwrites the text,
            // so days beat hours and hours beat minutes. Example: minutes 0, hours 3, days 0 first
            // sets just_now and then replaces it with 3 followed by hour_ago.
            if (time.getMinutes() == 0)
                holder.timeText.setText(R.string.just_now);

            // The number is joined directly to the string resource, so any space between them must
            // be part of the resource text.
            if (time.getMinutes() != 0)
                holder.timeText.setText(time.getMinutes() + context.getString(R.string.minute_ago));

            if (time.getHours() != 0)
                holder.timeText.setText(time.getHours() + context.getString(R.string.hour_ago));

            if (time.getDays() != 0)
                holder.timeText.setText(time.getDays() + context.getString(R.string.day_ago));
        }

        // The listener is replaced on every bind, so a recycled holder opens the detail screen for
        // its current message. The message is sent in a Bundle under the same userModel key that
        // the edit screen uses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userModel", message);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                showMessageOptions(message, pos);

                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        // A null verified value counts as not verified.
        if (message.getVerified() != null) {

            if (message.getVerified()) {

                holder.verifiedIcon.setVisibility(View.VISIBLE);

            } else {

                holder.verifiedIcon.setVisibility(View.GONE);
            }

        } else {

            holder.verifiedIcon.setVisibility(View.GONE);
        }


        if (message.getUnread() != null) {

            if (message.getUnread()) {

                holder.timeText.setTextColor(context.getResources().getColor(R.color.timeUnread));
                // The bold face is derived from the current typeface, so the font family is kept.
                holder.lastMessageText.setTypeface(holder.lastMessageText.getTypeface(), Typeface.BOLD);
                holder.lastMessageText.setTextColor(context.getResources().getColor(R.color.dotUnread));
                holder.titleText.setTypeface(holder.titleText.getTypeface(), Typeface.BOLD);
                holder.unreadIndicator.setVisibility(View.VISIBLE);

            } else {

                // This resets the typefaces, colors and indicator that the unread branch may have
                // left on a recycled holder. Typeface.create with NORMAL keeps the family but
                // drops bold.
                holder.timeText.setTypeface(Typeface.create(holder.timeText.getTypeface(), Typeface.NORMAL));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.time));
                holder.lastMessageText.setTypeface(Typeface.create(holder.lastMessageText.getTypeface(), Typeface.NORMAL));
                holder.lastMessageText.setTextColor(context.getResources().getColor(R.color.dot));
                holder.titleText.setTypeface(Typeface.create(holder.titleText.getTypeface(), Typeface.NORMAL));
                holder.unreadIndicator.setVisibility(View.GONE);
            }

        } else {

            // A null unread value is styled exactly like a read row.
            holder.timeText.setTypeface(Typeface.create(holder.timeText.getTypeface(), Typeface.NORMAL));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.time));
            holder.lastMessageText.setTypeface(Typeface.create(holder.lastMessageText.getTypeface(), Typeface.NORMAL));
            holder.lastMessageText.setTextColor(context.getResources().getColor(R.color.dot));
            holder.titleText.setTypeface(Typeface.create(holder.titleText.getTypeface(), Typeface.NORMAL));
            holder.unreadIndicator.setVisibility(View.GONE);
        }


    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }
}
