/*
 * Has empty initialize and dispose bodies; createContext ignores contextType and returns a new
 * PeldeVanContext on each call.
 */
package jp.peldeVan.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * ANEの初期化クラス.
 * AIRランタイムが読み込み、コンテキストを生成させる.
 */
public class PeldeVanExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return new PeldeVanContext();
    }

    @Override
    public void dispose() {
    }
}
