/*
 * Posts a local system notification built from a title and body the user types. onCreate binds the
 * inputs and a circle-cropped sample image. The submit listener rejects an empty title or body
 * with a toast before calling showNotification. showNotification builds a big-text notification on
 * channel "notify_001" that opens the post list when tapped. On Android 8.0 and later it creates
 * that channel first, then posts under the fixed id 0, so each new notification replaces the
 * previous one.
 */
package com.garlenia.fakeinsta.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlenia.fakeinsta.R;
import com.garlenia.fakeinsta.post.list.PostListActivity;

import android.support.v7.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.support.v4.app.NotificationCompat;

public class CreateNotificationActivity extends AppCompatActivity {
    ImageView imageView;
    EditText titleInput;
    EditText bodyInput;
    Button submitButton;

    public void showNotification(String title, String text) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), "notify_001");

        Intent intent = new Intent(getApplicationContext(), PostListActivity.class);

        // With request code 0 and no flags, repeated calls get back the same PendingIntent for
        // this target instead of creating new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);


        // The expanded view shows the full body under the title, while the collapsed view uses the
        // content title and text set below.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        bigText.setBigContentTitle(title);
        bigText.setSummaryText("Text in detail");

        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.ic_posts_logo);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setStyle(bigText);

        NotificationManager notificationManager =

                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and the id here must match the one passed to the
        // builder or the notification is not shown there. Creating the same channel again on a
        // later submit does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                "notify_001",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Because the id is always 0, a second submit updates the existing notification rather
        // than adding another.
        notificationManager.notify(0, builder.build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notification);

        imageView = findViewById(R.id.image_view);
        titleInput = findViewById(R.id.input_notification_title);
        bodyInput = findViewById(R.id.input_body);
        submitButton = findViewById(R.id.notification_submit_button);

        Glide.with(this)
                .load(R.drawable.sample)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only exactly empty text is rejected; there is no trim, so a title of spaces
                // passes. The body check below follows the same rule.
                if(titleInput.getText().toString().equals("")){
                    Toast.makeText(CreateNotificationActivity.this, "Boş olamaz", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(bodyInput.getText().toString().equals("")){
                    Toast.makeText(CreateNotificationActivity.this, "Boş olamaz", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                showNotification(titleInput.getText().toString(), bodyInput.getText().toString());

            }
        });
    }
}
