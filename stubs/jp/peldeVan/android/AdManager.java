// Stand-in for the ad-tracking SDK's AdManager: each send only logs its name and arguments.
package jp.peldeVan.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AdManager {

    static final String TAG = "AdManager";

    public AdManager(Context context) {
        Log.i(TAG, "new AdManager");
    }

    static void log(String method, Object... args) {
        Log.i(TAG, method + Arrays.toString(args));
    }

    public void sendConversion(String eventNo) {
        log("sendConversion", eventNo);
    }

    public void sendConversion(String eventNo, String itemCode) {
        log("sendConversion", eventNo, itemCode);
    }

    public void sendConversionWithCAReward(String eventNo) {
        log("sendConversionWithCAReward", eventNo);
    }

    public void sendConversionWithCAReward(String eventNo, String itemCode) {
        log("sendConversionWithCAReward", eventNo, itemCode);
    }

    public void sendConversionForMobage(String reward) {
        log("sendConversionForMobage", reward);
    }

    public void sendConversionForMobage(String eventNo, String itemCode) {
        log("sendConversionForMobage", eventNo, itemCode);
    }

    public void sendConversionForMobageWithCAReward(String reward) {
        log("sendConversionForMobageWithCAReward", reward);
    }

    public void sendConversionForMobageWithCAReward(String eventNo, String itemCode) {
        log("sendConversionForMobageWithCAReward", eventNo, itemCode);
    }
}
