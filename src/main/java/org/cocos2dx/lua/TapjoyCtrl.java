/*
 * Starts a Tapjoy connection for the given context with SDK logging enabled and prints whether the
 * connection succeeded.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

import java.util.Hashtable;

public class TapjoyCtrl {
	private static String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
	private static String tapjoySecret = "YOUR_TAPJOY_SECRET_KEY";
	
	public void initTapjoy(Context ctx){
		//1.启动参数
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
		connectFlags.put("enable_logging", "true");   

		//2.启动通知
		TapjoyConnectNotifier notifier = new TapjoyConnectNotifier(){
			@Override
			public void connectSuccess() {
				System.out.println("TapjoyConnect------connectSuccess");
			}
			@Override
			public void connectFail(){
				System.out.println("TapjoyConnect------connectFail");
			}
		};
		
		//3.杰乔接入
		TapjoyConnect.requestTapjoyConnect(ctx, tapjoyAppID, tapjoySecret, connectFlags, notifier);
	}
}
