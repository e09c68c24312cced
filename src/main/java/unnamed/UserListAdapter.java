/*
 * Shows the users of a UserList in item_user rows and reports the User of a tapped row to a
 * UserSelectListener. setUsers swaps in a new list and clearUsers drops it, and each is followed
 * by a full refresh. With no list, or with a list whose users are null, getItemCount returns 0, so
 * no rows are bound.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlenia.fakeinsta.R;

public class UserListAdapter extends RecyclerView.Adapter {

    private Context context;
    private UserSelectListener listener;
    /**
     * This is null after clearUsers, or when the adapter was constructed with null.
     */
    private UserList items;

    public UserListAdapter(UserList items, Context context, UserSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Both levels of null are checked, so an empty or cleared adapter shows zero rows instead
        // of throwing.
        if (items != null && items.getUsers() != null) {
            return items.getUsers().size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createUserViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindUser((UserViewHolder) holder, position);
    }

    public void bindUser(UserViewHolder holder, int pos) {

        // This is reached only for positions below getItemCount, so items and its users are
        // non-null here, and each entry's user must be non-null too.
        final User user = items.getUsers().get(pos).getUser();

        holder.fullNameText.setText(user.getFullName());
        holder.usernameText.setText(user.getUsername());

        // The RequestOptions are empty, so no placeholder shows while the picture loads.
        Glide.with(context).load(user.getProfilePicUrl()).apply(new RequestOptions()).into(holder.avatar);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This passes the User captured at bind time, and the listener must be non-null.
                listener.onUserSelected(user);
            }
        });

        // Both branches set the visibility, so a recycled row does not keep the previous user's
        // icon.
        if (user.isVerified()){

            holder.verifiedIcon.setVisibility(View.VISIBLE);
        }else {

            holder.verifiedIcon.setVisibility(View.GONE);
        }



    }

    public void setUsers(UserList items) {

        this.items = items;
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }


    public UserViewHolder createUserViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter, and the adapter can
     * read its private fields as the enclosing class.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private ImageView verifiedIcon;
        private TextView fullNameText;
        private TextView usernameText;

        public UserViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            verifiedIcon = itemView.findViewById(R.id.userVerifiedIcon);
            fullNameText = itemView.findViewById(R.id.fullNameTextView);
            usernameText = itemView.findViewById(R.id.usernameTextView);
        }
    }

    public void clearUsers() {
        items = null;
        notifyDataSetChanged();
    }
}
