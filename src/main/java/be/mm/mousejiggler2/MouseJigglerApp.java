/*
 * Application subclass whose onCreate only calls the superclass and adds no startup work.
 */
package be.mm.mousejiggler2;

import android.app.Application;

public class MouseJigglerApp extends Application {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
