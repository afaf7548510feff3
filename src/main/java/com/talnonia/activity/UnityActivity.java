/*
 * Replaces the stored intent whenever the activity is relaunched, so getUrl returns the data URI
 * of the most recent launch.
 */
package com.talnonia.activity;

import android.content.Intent;

import com.openiab.BillingActivity;

public class UnityActivity extends BillingActivity {
	
	// UnityActivity専用
	// URLスキーマの受け付け用

	@Override
    protected void onNewIntent(Intent intent){
    	super.onNewIntent(intent);
    	
    	// インテントを更新
    	setIntent(intent);
    }
	
	// 起動されたURLを取得
	public String getUrl() {
		
		Intent intent = getIntent();
		String str = "";
		if (intent != null) {
			// getDataString returns null when the intent carries no data URI.
			str = intent.getDataString();
		}
		return str;
	}

}
