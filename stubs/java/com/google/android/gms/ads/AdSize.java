// Stand-in for the ad SDK, written for this project; no ad ever loads.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
