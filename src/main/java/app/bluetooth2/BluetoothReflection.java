/*
 * Looks up two BluetoothDevice methods by reflection once, when the class is first initialised,
 * and keeps each in a static field that stays null if its lookup threw; callers check for null
 * before invoking.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class BluetoothReflection
{
    public static final Method cancelBondProcessMethod;
    public static final Method removeBondMethod;
    static
    {
        Method method = null;
        try
        {
            method = BluetoothDevice.class.getMethod("cancelBondProcess");
        }
        catch (Exception e)
        {
            Log.e("BluetoothUtils", "Error looking up cancelBondProcess", e);
        }
        cancelBondProcessMethod = method;
        // Reset so that a failed second lookup stores null rather than the first method.
        method = null;
        try
        {
            method = BluetoothDevice.class.getMethod("removeBond");
        }
        catch (Exception e)
        {
            Log.e("BluetoothUtils", "Error looking up removeBond", e);
        }
        removeBondMethod = method;
    }
}
