// Stand-in for the support library's NotificationCompat.Builder (obfuscated build), written for this
// project: hands on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class dn {
    private final Notification.Builder b;

    public dn(Context context) { b = new Notification.Builder(context); }

    public void a(int icon) { b.setSmallIcon(icon); }

    public void a(CharSequence title) { b.setContentTitle(title); }

    public void b(CharSequence text) { b.setContentText(text); }

    public void a(long when) { b.setWhen(when); }

    public void a(PendingIntent intent) { b.setContentIntent(intent); }

    public void c(boolean ongoing) { b.setOngoing(ongoing); }

    public void d(int priority) { b.setPriority(priority); }

    public Notification c() { return b.build(); }
}
