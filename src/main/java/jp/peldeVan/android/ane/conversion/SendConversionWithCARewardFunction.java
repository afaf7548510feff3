/*
 * Native function that passes one or two string arguments from the AIR call to the shared
 * AdManager's CA reward conversion. The argument count picks the overload. Exceptions, such as a
 * failed string read, are printed and swallowed, and null is returned.
 */
package jp.peldeVan.android.ane.conversion;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class SendConversionWithCARewardFunction implements FREFunction {

    /**
     * 呼び出し元のAdManagerHolder.
     */
    final AdManagerHolder owner;

    public SendConversionWithCARewardFunction(AdManagerHolder owner) {
        this.owner = owner;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Builds the manager on the first call; later calls reuse the same static instance.
            AdManagerHolder.initAdManager(context);
            switch (args.length) {
                case 1:
                    String eventNo       = args[0].getAsString();
                    AdManagerHolder.adManager.sendConversionWithCAReward(eventNo);
                    break;
                case 2:
                    // With two arguments, they map to eventNo and eventItemCode in that order.
                    String eventNo2      = args[0].getAsString();
                    String eventItemCode = args[1].getAsString();
                    AdManagerHolder.adManager.sendConversionWithCAReward(eventNo2, eventItemCode);
                    break;
                default:
                    Log.e("F.O.X", "Method not found sendConversionWithCAReward args[]:" + args.length);
                    break;
            }
        } catch (Exception e) {
            // The wrapped cause, if any, is printed after the exception itself.
            e.printStackTrace();
            if(e.getCause() != null) {
                e.getCause().printStackTrace();
            }
        }
        return null;
    }
}
