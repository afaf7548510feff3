/*
 * Builds the shared AdManager and an LtvManager around it when they are first needed, then sends
 * an LTV conversion and clears its parameters. Both managers live in static fields and persist
 * across calls.
 */
package jp.peldeVan.android.ane.conversion;

import com.adobe.fre.FREContext;

import jp.peldeVan.android.AdManager;
import jp.peldeVan.android.LtvManager;

/**
 * LtvManagerを保持し続けるHolder.
 */
public final class LtvManagerHolder {

    /**
     * LtvManagerを保持するフィールド.
     */
    public static LtvManager ltvManager;

    private static void resetManagers() {
        // This is the same field AdManagerHolder uses, so its callers also get a new manager on
        // their next call.
        AdManagerHolder.adManager = null;
        ltvManager = null;
    }

    static void initManagers(FREContext context) {
        if(null == AdManagerHolder.adManager) {
            AdManagerHolder.adManager = new AdManager(context.getActivity());
        }
        if(null == ltvManager) {
            // Bound to the AdManager present at this moment; if only the AdManager is replaced
            // later, this manager does not see the new one.
            ltvManager = new LtvManager(AdManagerHolder.adManager);
        }
    }

    static void sendLtvConversion(FREContext context, int value, String eventNo) {
        initManagers(context);
        // A null eventNo selects the overload that takes only the value.
        if(null == eventNo) {
            ltvManager.sendLtvConversion(value);
        } else {
            ltvManager.sendLtvConversion(value, eventNo);
        }
        ltvManager.clearParam();
    }

}
