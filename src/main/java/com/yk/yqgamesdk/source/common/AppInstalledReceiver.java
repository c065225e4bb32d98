/*
 * Reacts to package broadcasts. On an install, it strips the "package:" prefix from the intent
 * data to get the package name. It then deletes the file that UtilsTools maps to that package, if
 * the file exists, and starts a background thread. The thread checks every 500 ms whether the app
 * is in the foreground and stops once it is. The isPolling flag and the foreThread reference are
 * shared between the receiver and that thread.
 */
package com.yk.yqgamesdk.source.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.UtilsTools;

import java.io.File;

public class AppInstalledReceiver extends BroadcastReceiver {

	String packageName;
	static final String Package_Head = "package:";
	boolean isPolling;
	ForeThread foreThread;
	@Override
	public void onReceive(Context context, Intent intent) {

		if(intent!=null){
			packageName= intent.getDataString();
			// For example, "package:com.example.game" becomes "com.example.game", the form
			// getFilePathByPackageName is given.
			if(packageName.contains(Package_Head))
			packageName=packageName.replace(Package_Head, "");
		}
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// remove the downloaded package file once it is installed
			if(StringUtils.isNotNullString(packageName)){
				String filepath=UtilsTools.getFilePathByPackageName(packageName);
				if(StringUtils.isNotNullString(filepath)){
					File downloadedFile=new File(filepath);
					if(downloadedFile.exists()){
						downloadedFile.delete();
					}
				}
			}
			isPolling=true;
			// A new poller starts only while no thread reference is held. The thread clears this
			// reference itself once the app reaches the foreground, so a later install can start
			// another.
			if(foreThread==null){
				foreThread=new ForeThread(context);
				foreThread.start();
			}
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
		}
	}
	
	// polls until the app is back in the foreground
	private class ForeThread extends Thread{

		Context mContext;
		public ForeThread(Context context){
			mContext=context;
		}
		@Override
		public void run() {
			super.run();
			// The loop ends only when the foreground check succeeds and clears isPolling.
			while(isPolling){
				if(UtilsTools.isAppOnForeground(mContext)){
					isPolling=false;
					foreThread.interrupt();
					foreThread=null;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
