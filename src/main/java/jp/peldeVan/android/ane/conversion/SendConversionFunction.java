/*
 * Native function that reads one or two strings from the AIR call and sends a conversion through
 * the shared AdManager. The number of arguments decides which overload is called. Errors are
 * caught and printed with their cause, and the call returns null.
 */
package jp.peldeVan.android.ane.conversion;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class SendConversionFunction implements FREFunction {

    /**
     * 呼び出し元のAdManagerHolder.
     */
    final AdManagerHolder owner;

    public SendConversionFunction(AdManagerHolder owner) {
        this.owner = owner;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // This must run first, because adManager is static and stays null until it is created,
            // or after clearAdManager.
            AdManagerHolder.initAdManager(context);
            switch (args.length) {
                case 1:
                    String eventNo = args[0].getAsString();
                    AdManagerHolder.adManager.sendConversion(eventNo);
                    break;
                case 2:
                    // Named eventNo2 because switch cases share one scope and eventNo is already
                    // declared in the first case.
                    String eventNo2      = args[0].getAsString();
                    String eventItemCode = args[1].getAsString();
                    AdManagerHolder.adManager.sendConversion(eventNo2, eventItemCode);
                    break;
                // Any other count logs an error and returns null without sending.
                default:
                    Log.e("F.O.X" , "Method not found sendConversionWithStartPage args[]:" + args.length);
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
