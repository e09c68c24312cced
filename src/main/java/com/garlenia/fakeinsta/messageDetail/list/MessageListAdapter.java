/*
 * Binds each MessageModel of one conversation into a single shared row layout by showing one of
 * four sections and hiding the rest. The constructor takes the context, the message list and the
 * conversation's UserModel. onCreateViewHolder inflates the row and caches its views in
 * ChatViewHolder. onBindViewHolder picks the section from extraType and isMyMessage, loads
 * pictures through Glide and sets a click listener that hands the message and user to
 * MessageEditActivity.
 */
package com.garlenia.fakeinsta.messageDetail.list;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.messageDetail.edit.MessageEditActivity;

import java.util.List;

import unnamed.MessageModel;
import unnamed.UserModel;

/**
 * Shows the messages of one conversation: received ones on the left with the user's avatar, sent ones on the
 * right, time labels centred and call entries. A tap on a message opens it in MessageEditActivity.
 */
public class MessageListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it directly, so the
     * adapter shows whatever the list holds when the RecyclerView binds.
     */
    private List<MessageModel> messages;
    /**
     * The other side of the conversation: its image URL is the avatar of every received message,
     * and it is passed on when a row is tapped.
     */
    private UserModel user;

    public MessageListAdapter(Context context, List<MessageModel> messages, UserModel user) {

        this.context = context;
        this.messages = messages;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout because getItemViewType is not overridden, so any holder
        // can be recycled for any kind of message.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ChatViewHolder holder = (ChatViewHolder) viewHolder;
        final MessageModel message = messages.get(position);

        // Hide all four sections first because holders are recycled. Otherwise a call row reused
        // for a time label would show both sections.
        holder.receivedLayout.setVisibility(View.GONE);
        holder.sentLayout.setVisibility(View.GONE);
        holder.timeLabel.setVisibility(View.GONE);
        holder.callLayout.setVisibility(View.GONE);

        // extraType: null a plain message, 0 a time label, 1 an audio call, 2 a video call.
        if (message.getExtraType() == null) {

            // A null isMyMessage counts as a received message, so the unboxing never sees null.
            boolean isMyMessage = message.getMyMessage() != null && message.getMyMessage();
            TextView text = isMyMessage ? holder.sentText : holder.receivedText;
            ImageView photo = isMyMessage ? holder.sentPhoto : holder.receivedPhoto;

            if (isMyMessage) {
                holder.sentLayout.setVisibility(View.VISIBLE);
            } else {
                holder.receivedLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(user.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.avatar)).into(holder.receivedAvatar);
            }

            // Null and an empty string both mean no picture, and the text bubble is shown instead.
            if (message.getPhoto() != null && !message.getPhoto().equals("")) {
                text.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                Glide.with(context).load(message.getPhoto()).into(photo);
            } else {
                photo.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(message.getMessage());
            }

        } else if (message.getExtraType() == 0) {

            holder.timeLabel.setVisibility(View.VISIBLE);
            holder.timeLabel.setText(message.getExtraStr());

        } else {

            holder.callLayout.setVisibility(View.VISIBLE);
            // Any extraType other than null, 0 and 1 ends up here as a video call. For example, 5
            // shows the video_call string.
            holder.callText.setText(message.getExtraType() == 1 ? R.string.audio_call : R.string.video_call);
        }

        // A new listener is set on every bind and captures this position's message, so a recycled
        // row opens the message it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MessageEditActivity.class);
                intent.putExtra("messageModel", message);
                intent.putExtra("userModel", user);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row's views once per holder, so binding never searches the view tree again.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout receivedLayout;
        private ImageView receivedAvatar;
        private TextView receivedText;
        private ImageView receivedPhoto;
        private LinearLayout sentLayout;
        private TextView sentText;
        private ImageView sentPhoto;
        private TextView timeLabel;
        private LinearLayout callLayout;
        private TextView callText;

        ChatViewHolder(View itemView) {
            super(itemView);

            receivedLayout = itemView.findViewById(R.id.received_layout);
            receivedAvatar = itemView.findViewById(R.id.received_avatar);
            receivedText = itemView.findViewById(R.id.received_text);
            receivedPhoto = itemView.findViewById(R.id.received_photo);
            sentLayout = itemView.findViewById(R.id.sent_layout);
            sentText = itemView.findViewById(R.id.sent_text);
            sentPhoto = itemView.findViewById(R.id.sent_photo);
            timeLabel = itemView.findViewById(R.id.time_label);
            callLayout = itemView.findViewById(R.id.call_layout);
            callText = itemView.findViewById(R.id.call_text);
        }
    }
}
