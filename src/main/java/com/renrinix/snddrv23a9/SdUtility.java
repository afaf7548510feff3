/*
 * Gives native sound code small platform helpers: logging heap usage and reading the ringer mode
 * as an integer. Reading the ringer mode needs an Activity to reach the audio service, so
 * setActivity must be called first, or getSoundMode returns -1.
 */
package com.renrinix.snddrv23a9;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class SdUtility {
	//Activity
	private Activity m_ac;
	int m_ac_flag;

	//コンストラクタ
	public SdUtility(){
		m_ac_flag = 0;//Activity設定済みフラグ
	}
	
	//setActivity
	public void setActivity(Activity ac){
		m_ac = ac;
		m_ac_flag = 1;//設定済み
	}

	//現在のメモリ状態をログ出力
	public void checkMemory(){
		Runtime runtime;

		runtime = Runtime.getRuntime();
		// Runtime reports bytes, which are divided by 1024 to log KB; used memory is total minus
		// free, so 65536 KB total with 16384 free logs 49152.
		Log.v("Runtime", "totalMemory[KB] = " + (int)(runtime.totalMemory() / 1024));
		Log.v("Runtime", "freeMemory[KB] = " + (int)(runtime.freeMemory() / 1024));
		Log.v("Runtime", "usedMemory[KB] = " + (int)((runtime.totalMemory() - runtime.freeMemory()) / 1024));
		Log.v("Runtime", "maxMemory[KB] = " + (int)(runtime.maxMemory() / 1024));
	}

	//現在のマナーモードを取得
	public int getSoundMode(){
		int ret = -1;//defalut
		
		// Without an Activity there is no Context from which to get AudioManager.
		if(m_ac_flag == 0){
			ret = -1;
		}else{
			//今のSoundModeを取得
			AudioManager audioManager;
			audioManager = (AudioManager)m_ac.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

			int mode = audioManager.getRingerMode();
			// Mapping: silent gives 0, vibrate gives 1, normal gives 2, and any other mode gives
			// -1.
			switch(mode){
			case AudioManager.RINGER_MODE_NORMAL:
				{
					Log.d("SndDrv","RINGER_MODE_NORMAL");
					ret = 2;
				}
				break;
			case AudioManager.RINGER_MODE_SILENT:
				{
					Log.d("SndDrv","RINBER_MODE_SILENT");
					ret = 0;
				}
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				{
					Log.d("SndDrv","RINGER_MODE_VIBRATE");
					ret = 1;
				}
				break;
			default:
				{
					Log.d("SndDrv","RINGER_MODE_DEFAULT");
					ret = -1;
				}
				break;
			}
		}

		return ret;
	}
}
