/*
 * Holds one AdManager in a static field that every caller in the process shares. It is built from
 * the ANE context's activity the first time it is needed, and clearAdManager drops it.
 */
package jp.peldeVan.android.ane.conversion;

import com.adobe.fre.FREContext;

import jp.peldeVan.android.AdManager;

/**
 * AdManagerを保持し続けるクラス.
 * AdManagerは初めて必要になった際に生成する.
 */
public final class AdManagerHolder implements jp.co.dimage.android.e {
    /**
     * AdManagerを保持するフィールド.
     */
    public static AdManager adManager;

    /**
     * AdManagerフィールドを破棄する.
     */
    public static void clearAdManager() {
        adManager = null;
    }

    /**
     * adManagerが存在しなければ生成する.
     * @param context ANEのコンテキスト
     */
    static void initAdManager(FREContext context) {
        if (null == adManager) {
            // Built only when the field is empty, so later calls reuse it whatever context they
            // pass.
            adManager = new AdManager(context.getActivity());
        }
    }

}
