/*
 * Passes the ActionScript sendLtvConversion call to the static LtvManagerHolder.sendLtvConversion
 * with an int value and an optional event number, always returning null.
 */
package jp.peldeVan.android.ane.conversion;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class SendLtvConversionFunction implements FREFunction {

    /**
     * 呼び出し元のLtvManagerHolder.
     */
    final LtvManagerHolder owner;

    public SendLtvConversionFunction(LtvManagerHolder owner) {
        this.owner = owner;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // One argument sends the value alone, two add the event number. Other counts are
            // logged and nothing is sent.
            switch (args.length) {
                case 1:
                    // An argument that is not an int throws here; the catch below takes it, so
                    // nothing is sent and no F.O.X line is logged.
                    int value = args[0].getAsInt();
                    // The one-argument form passes null as the event number.
                    LtvManagerHolder.sendLtvConversion(context, value, null);
                    break;
                case 2:
                    int value2     = args[0].getAsInt();
                    String eventNo = args[1].getAsString();
                    LtvManagerHolder.sendLtvConversion(context, value2, eventNo);
                    break;
                default:
                    Log.e("F.O.X", "Method not found sendLtvConversion args[]:" + args.length);
                    break;
            }
        } catch (Exception e) {
            // Errors never reach ActionScript: the exception and any cause are only printed.
            e.printStackTrace();
            if(e.getCause() != null) {
                e.getCause().printStackTrace();
            }
        }
        return null;
    }
}
