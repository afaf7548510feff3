/*
 * Native function that works like the plain Mobage sender but calls the CA reward variant on the
 * shared AdManager. One string argument or two selects the overload. Failures are printed and
 * never rethrown, and null is returned in every case.
 */
package jp.peldeVan.android.ane.conversion;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class SendConversionForMobageWithCARewardFunction implements FREFunction {

    /**
     * 呼び出し元のAdManagerHolder.
     */
    final AdManagerHolder owner;

    public SendConversionForMobageWithCARewardFunction(AdManagerHolder owner) {
        this.owner = owner;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Creates the AdManager from this context's activity on first use.
            AdManagerHolder.initAdManager(context);
            switch (args.length) {
                case 1:
                    // With a single argument, the string is read as eventReward; with two, the
                    // first string becomes eventNo instead.
                    String eventReward   = args[0].getAsString();
                    AdManagerHolder.adManager.sendConversionForMobageWithCAReward(eventReward);
                    break;
                case 2:
                    String eventNo       = args[0].getAsString();
                    String eventItemCode = args[1].getAsString();
                    AdManagerHolder.adManager.sendConversionForMobageWithCAReward(eventNo, eventItemCode);
                    break;
                // Other argument counts log an error and skip the send.
                default:
                    Log.e("F.O.X", "Method not found sendConversionForMobageWithCAReward args[]:" + args.length);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if(e.getCause() != null) {
                e.getCause().printStackTrace();
            }
        }

        return null;
    }
}
