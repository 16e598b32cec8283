/*
 * Holds the ad unit id used for the home screen's interstitial ad.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

public class GlobalDpMaker {
   public static String ADMOB_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
