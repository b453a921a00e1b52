/*
 * Posts a high-priority notification for a downloaded file that opens the file in a viewer when
 * tapped, and for saved images also shows a snackbar with an open action. showDownloadNotification
 * builds the file's content URI through FileProvider, wraps a view intent in an immutable
 * PendingIntent, creates the channel on Android O and later via createChannel, and then posts the
 * notification. notifyImageSaved supplies the image-specific arguments and turns any failure into
 * a toast.
 */
package quadefen.com.shayariapp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import quadefen.com.shayariapp.R;

public abstract class NotificationHelper {

    /**
     * Channel id and user-visible channel name used for image download notifications.
     */
    public static String imageChannelId = "ImageDownload", imageChannelName = "Image Download";
    private static final String tag = NotificationHelper.class.getSimpleName();
    /**
     * Stored as a string and parsed back into a Uri wherever a sound is set.
     */
    public static final String defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();

    /**
     * Builds the channel but does not register it; the caller passes it to
     * NotificationManager.createNotificationChannel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(final String channelID, final String channelName) {

        NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.GRAY);
        notificationChannel.enableLights(true);
        AudioAttributes att = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // The pattern alternates off and on durations in milliseconds: no delay, vibrate 1000,
        // pause 500, vibrate 1000.
        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        notificationChannel.setSound(Uri.parse(defaultSoundUri), att);

        return notificationChannel;
    }


    //  file  mime type  title  channel id  channel name  small icon  large icon
    public static void showDownloadNotification(Context context, File filePath, String extensionType, String notificationTittle, String channelId, String channelName, int smallIcon, Bitmap largeBitmap) {

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared in the manifest; otherwise getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", filePath);
        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(fileUri, extensionType);
        // Lets the receiving viewer read the content URI without needing storage permission.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; older versions use the priority, sound, vibration
        // and lights set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(createChannel(channelId, channelName));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setTicker(notificationTittle)
                .setAutoCancel(true)
                .setContentTitle(notificationTittle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(filePath.toString()))
                .setContentIntent(contentIntent)
                .setVibrate(new long[]{500, 500, 500, 500})
                .setLights(Color.BLUE, 500, 500)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(Uri.parse(defaultSoundUri))
                .setLargeIcon(largeBitmap);
        builder.setContentText(filePath.toString());
        Notification notification = builder.build();
        notification.flags |= 0x4000000;
        // The fixed id 0 means each new download notification replaces the previous one rather
        // than stacking.
        mNotificationManager.notify(0, notification);

    }

    public static void notifyImageSaved(Context context, View view, File imageFile) {
        try {
            // decodeFile returns null for a file it cannot decode, which leaves the notification
            // without a large icon.
            showDownloadNotification(context
                    , imageFile
                    , "image/*"
                    , context.getString(R.string.downloaded_successfully)
                    , imageChannelId
                    , imageChannelName
                    , R.drawable.ic_done_notification
                    , BitmapFactory.decodeFile(imageFile.getPath()));

            // The snackbar is shown after the notification, so if it fails the notification is
            // still posted.
            SnackbarHelper snackbarHelper = new SnackbarHelper(context, tag, view
                    , context.getResources().getString(R.string.downloaded_successfully)
                    , ""
                    , Thread.currentThread().getStackTrace()[2].getLineNumber());
            snackbarHelper.showOpenImageSnackbar(imageFile, "image/*");

        } catch (Exception e) {
            // Any exception from either step ends up as a long toast showing the exception
            // message.
            DebugLog.showToastAndReturn(context, tag, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
