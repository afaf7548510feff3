// Stand-in for the ad-tracking SDK's LtvManager: each call only logs its name and arguments.
package jp.peldeVan.android;

public class LtvManager {

    public LtvManager(AdManager adManager) {
    }

    public void sendLtvConversion(int value) {
        AdManager.log("sendLtvConversion", value);
    }

    public void sendLtvConversion(int value, String eventNo) {
        AdManager.log("sendLtvConversion", value, eventNo);
    }

    public void clearParam() {
        AdManager.log("clearParam");
    }
}
