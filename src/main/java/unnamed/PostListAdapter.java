/*
 * Binds PostModel rows to item_post views, filling in likes, caption, time, location and comments,
 * and hiding each line whose data is empty. Each bind wires the menu, edit, share, save and like
 * actions. Edit opens the post editor by id, and the menu offers edit or delete. Save and share
 * render the post's contentView to a PNG through saveViewAsImage, and share then exposes that PNG
 * through FileProvider. Deletes remove the database row and then the item from the caller's list,
 * while a like tap changes the model in place and writes it back.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.db.InstaDatabase;
import com.garlenia.fakeinsta.post.create.PostCreateActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the caller's list, held directly, so deletes change it.
     */
    private List<PostModel> posts;

    public PostListAdapter(Context context, List<PostModel> posts) {

        this.context = context;
        this.posts = posts;

    }

    @Override
    public int getItemCount() {
        // posts is read without a null check, so it must be non-null.
        return posts.size();
    }

    /**
     * Renders contentView to a new file under the public directory named by pathName. An
     * IOException while writing is printed and thrown on as an unchecked exception.
     */
    public File saveViewAsImage(PostViewHolder holder, String pathName) {

        // pathName is resolved under shared external storage: save passes DIRECTORY_PICTURES and
        // share passes .nomedia.
        String fullPath = Environment.getExternalStoragePublicDirectory(pathName).getPath();

        File dir = new File(fullPath);

        if (!dir.exists()) { //if it doesn't exist then create it
            dir.mkdirs();
        }

        View view = holder.contentView;

        view.setDrawingCacheEnabled(true); //enable drawing cache
        // The bitmap is available only while the cache is enabled, and the finally block turns the
        // cache off even when writing fails.
        Bitmap bitmap = view.getDrawingCache();

        // The millisecond suffix gives separate saves different names, for example
        // ImageName12345.png at time 12345, so earlier images are not overwritten.
        File imageFile = new File(dir, "ImageName" + System.currentTimeMillis() + ".png");

        try {

            // This makes sure the file exists, although FileOutputStream would also create it.
            if (!imageFile.exists()) {

                imageFile.createNewFile();  //create the file
            }

            FileOutputStream fo = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 has no effect. A null bitmap would
            // throw NullPointerException, which this catch does not handle, but both click
            // handlers catch Exception.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
            fo.close();
            view.invalidate();

        } catch (IOException e) {
            e.printStackTrace();
            // The exception is wrapped so callers need no checked-exception handling, and the
            // click handlers turn it into the not-saved toast.
            throw new RuntimeException(e);
        } finally {
            view.setDrawingCacheEnabled(false); //disable drawing cache
        }

        return imageFile;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row is a PostViewHolder.
        return createPostViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createPostViewHolder is the only factory this adapter uses.
        bindPost((PostViewHolder) holder, position);
    }

    void sharePostImage(PostViewHolder holder) {

        // Each share writes a fresh PNG under the .nomedia public directory before handing it
        // over.
        File imageFile = saveViewAsImage(holder, ".nomedia");

        // The authority is the package name plus .provider. FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's path, and
        // the share click handler turns that into a toast.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFile);

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The content Uri is paired with a generic image type and always sent through a chooser
        // titled with the share string.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));


    }

    public void bindPost(PostViewHolder holder, int pos) {

        // It is final so that the listeners created below can capture the post bound to this
        // holder.
        final PostModel post = posts.get(pos);

        // Unboxes likeCount, so it must be non-null.
        if (post.getLikeCount() > 0){

           holder.likesText.setVisibility(View.VISIBLE);

            // likedBy must be non-null here. When it is non-empty, liked_count_other gets the name
            // and then the count; otherwise liked_count gets only the count.
            if (!post.getLikedBy().equals("")){
                // %,d adds grouping separators in the default locale, so 12345 becomes 12,345, and
                // parsing toString gives back the same long value.
                String count = String.format("%,d", Long.parseLong(post.getLikeCount().toString()));
                String likes = String.format(context.getString(R.string.liked_count_other), post.getLikedBy(), count);
                // Html.fromHtml renders any markup the string resource contains.
                holder.likesText.setText(Html.fromHtml(likes));
            }else {
                String count = String.format("%,d", Long.parseLong(post.getLikeCount().toString()));
                String likes = String.format(context.getString(R.string.liked_count), count);
                holder.likesText.setText(Html.fromHtml(likes));
            }



        }else {

            // The likes line is hidden when likeCount is zero or negative.
            holder.likesText.setVisibility(View.GONE);
        }

        // Uri.parse throws on null, so profilePicUri and postPicUri must be set. The same image fills
        // both avatar and cover.
        Glide.with(context).load(Uri.parse(post.getProfilePicUri())).apply(new RequestOptions().placeholder(R.drawable.place_holder_post)).into(holder.avatar);
        Glide.with(context).load(Uri.parse(post.getProfilePicUri())).apply(new RequestOptions().placeholder(R.drawable.place_holder_post)).into(holder.cover);
        // The post image itself has no placeholder.
        Glide.with(context).load(Uri.parse(post.getPostPicUri())).into(holder.thumbnail);
        holder.username.setText(post.getOwnerName());


        // Each optional line below is hidden when its text is null or empty and made visible
        // otherwise, so a recycled holder does not keep a line from its previous post.
        if (post.getContent() == null || post.getContent().equals("")) {

            holder.contentText.setVisibility(View.GONE);

        } else {

            holder.contentText.setVisibility(View.VISIBLE);

            // Shows the owner name and the content together.
            String content = String.format(context.getString(R.string.full_name), post.getOwnerName(), post.getContent());
            holder.contentText.setText(Html.fromHtml(content));
        }

        if (post.getTime() == null || post.getTime().equals("")) {

            holder.timeText.setVisibility(View.GONE);

        } else {

            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(post.getTime());
        }

        if (post.getLocationText() == null || post.getLocationText().equals("")) {

            holder.locationText.setVisibility(View.GONE);

        } else {

            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(post.getLocationText());

        }

        // Unboxes commentCount, so it must be non-null. Zero hides the comments line.
        if (post.getCommentCount() == 0 || post.getCommentCount().equals("")) {

            holder.commentCountText.setVisibility(View.GONE);

        } else {

            holder.commentCountText.setVisibility(View.VISIBLE);
            // The count is passed as a Long argument to view_comment_other.
            String comments = String.format(context.getString(R.string.view_comment_other), post.getCommentCount());
            holder.commentCountText.setText(Html.fromHtml(comments));
        }

        if (post.getComment() == null || post.getComment().equals("")) {

            holder.commentText.setVisibility(View.GONE);

        } else {

            holder.commentText.setVisibility(View.VISIBLE);
            // post_date takes the commenter's name first and the comment second.
            String comment = String.format(context.getString(R.string.post_date), post.getCommentPerson(), post.getComment());
            holder.commentText.setText(Html.fromHtml(comment));
        }


        // Listeners are replaced on every bind, so a recycled holder acts on its current post and
        // position.
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPostOptions(post, pos);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Any failure, including a missing FileProvider setup or a write error, shows
                    // the not-saved toast instead of crashing.
                    sharePostImage(holder);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_LONG).show();
                }
            }
        });


        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PostCreateActivity.class);
                // PostModel is not Serializable, so only its id is passed to the editor.
                intent.putExtra("postId", post.getId());
                context.startActivity(intent);

            }
        });


        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The image is saved under the public Pictures directory, and the returned
                    // file is not used here.
                    saveViewAsImage(holder, Environment.DIRECTORY_PICTURES);

                    Toast.makeText(context, R.string.image_saved, Toast.LENGTH_LONG).show();

                } catch (Exception e) {

                    Toast.makeText(context, R.string.image_not_saved, Toast.LENGTH_LONG).show();

                }
            }
        });


        // A null liked value shows the grey heart, the same as false.
        if (post.getLiked() !=  null){

            if (post.getLiked()){

                holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_red));

            }else {

                holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_grey));

            }

        }else {

            holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_grey));

        }


        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null liked value counts as not liked, as the grey heart shows.
                post.setLiked(post.getLiked() == null || !post.getLiked());
                // setLiked above has just given liked a non-null value, so this redraws the heart
                // red for true and grey for false.
                if (post.getLiked() !=  null){

                    if (post.getLiked()){

                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_red));

                    }else {

                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_grey));

                    }

                }else {

                    holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.heart_grey));

                }
                InstaDatabase.getInstance(context).getInstaDao().updatePost(post);

            }
        });


    }

    public PostViewHolder createPostViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new PostViewHolder(view);
    }

    /**
     * This reuses the message options layout, which supplies the edit and delete views by id.
     */
    private void showPostOptions(final PostModel post, final int position) {

        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message_options);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PostCreateActivity.class);
                intent.putExtra("postId", post.getId());
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row is deleted by id first, then the same instance is removed from the list.
                // PostModel does not override equals, so remove matches by identity.
                InstaDatabase.getInstance(context).getInstaDao().deletePost(post.getId());

                dialog.dismiss();
                posts.remove(post);
                notifyItemRemoved(position);
                // This rebinds the later rows, so their captured positions match the shortened
                // list.
                notifyItemRangeChanged(position, posts.size());
            }
        });

        dialog.show();
    }


}
