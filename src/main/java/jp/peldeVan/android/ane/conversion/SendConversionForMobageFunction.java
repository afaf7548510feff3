/*
 * Native function that passes a call from the AIR side to the shared AdManager's Mobage
 * conversion. It picks the overload by argument count, one string or two. Exceptions are caught
 * and printed, and the function always returns null.
 */
package jp.peldeVan.android.ane.conversion;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class SendConversionForMobageFunction implements FREFunction {

    /**
     * 呼び出し元のAdManagerHolder.
     */
    final AdManagerHolder owner;

    public SendConversionForMobageFunction(AdManagerHolder owner) {
        this.owner = owner;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Creates the static manager if it is absent, so both branches can dereference it.
            AdManagerHolder.initAdManager(context);
            switch (args.length) {
                case 1:
                    String eventReward   = args[0].getAsString();
                    AdManagerHolder.adManager.sendConversionForMobage(eventReward);
                    break;
                case 2:
                    String eventNo       = args[0].getAsString();
                    String eventItemCode = args[1].getAsString();
                    AdManagerHolder.adManager.sendConversionForMobage(eventNo, eventItemCode);
                    break;
                // Any other count, for example zero or three, only logs an error and sends
                // nothing.
                default:
                    Log.e("F.O.X", "Method not found sendConversionForMobage args[]:" + args.length);
                    break;
            }

        } catch (Exception e) {
            // The cause is printed too, and nothing is rethrown, so the caller gets null whether
            // or not the send worked.
            e.printStackTrace();
            if(e.getCause() != null) {
                e.getCause().printStackTrace();
            }
        }

        return null;
    }
}
