// Stand-in for the support library's NotificationCompat.Builder, written for this project: hands on
// to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) { builder = new Notification.Builder(context); }

        /**
         * These setters return nothing, so calls cannot be chained as they can with the support
         * library's builder.
         */
        public void setSmallIcon(int icon) { builder.setSmallIcon(icon); }

        public void setContentTitle(CharSequence title) { builder.setContentTitle(title); }

        public void setContentText(CharSequence text) { builder.setContentText(text); }

        public void setWhen(long when) { builder.setWhen(when); }

        public void setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); }

        public void setOngoing(boolean ongoing) { builder.setOngoing(ongoing); }

        public void setPriority(int priority) { builder.setPriority(priority); }

        public Notification build() { return builder.build(); }
    }
}
