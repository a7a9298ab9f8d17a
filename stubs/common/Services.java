// Stand-in for the ads SDK service registry.
package common;

import utils.DeviceUtils;

public final class Services {
    public static final Services INSTANCE = new Services();
    public DeviceUtils utils;
}
