/*
 * Maps the names ActionScript calls to five FREFunction objects: the four plain conversion
 * functions share one AdManagerHolder, and sendLtvConversion gets an LtvManagerHolder of its own.
 * dispose releases the ad manager kept in AdManagerHolder's static state.
 */
package jp.peldeVan.android.ane;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import jp.peldeVan.android.ane.conversion.AdManagerHolder;
import jp.peldeVan.android.ane.conversion.LtvManagerHolder;
import jp.peldeVan.android.ane.conversion.SendConversionForMobageFunction;
import jp.peldeVan.android.ane.conversion.SendConversionForMobageWithCARewardFunction;
import jp.peldeVan.android.ane.conversion.SendConversionFunction;
import jp.peldeVan.android.ane.conversion.SendConversionWithCARewardFunction;
import jp.peldeVan.android.ane.conversion.SendLtvConversionFunction;

/**
 * ANEのコンテキスト.
 * ActionScriptから呼ばれる関数をメソッド名で登録する.
 */
public class PeldeVanContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new holder and map are made on every getFunctions call, yet PeldeVanExtensionTest sees
        // one AdManager across many such calls, because the manager itself is kept statically.
        AdManagerHolder owner = new AdManagerHolder();
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("sendConversion", new SendConversionFunction(owner));
        functions.put("sendConversionWithCAReward", new SendConversionWithCARewardFunction(owner));
        functions.put("sendConversionForMobage", new SendConversionForMobageFunction(owner));
        functions.put("sendConversionForMobageWithCAReward", new SendConversionForMobageWithCARewardFunction(owner));
        functions.put("sendLtvConversion", new SendLtvConversionFunction(new LtvManagerHolder()));
        return functions;
    }

    @Override
    public void dispose() {
        // Only the ad manager is cleared; LtvManagerHolder.ltvManager stays set, and the tests
        // reset it themselves.
        AdManagerHolder.clearAdManager();
    }
}
