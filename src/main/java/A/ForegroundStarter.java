package A;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** API 29+ startForeground with the service type the manifest declares (connectedDevice). */
public final class ForegroundStarter {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }
}
