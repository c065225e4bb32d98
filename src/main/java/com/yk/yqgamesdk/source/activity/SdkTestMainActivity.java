/*
 * A test screen that snapshots the device's display metrics and Build fields on start:
 * writeDebugInfo saves them to a log file on external storage, then getDebugInfo builds a display
 * string that initData puts into the debug_info TextView. Both helpers read the values fresh on
 * each call. The click handlers each pass the activity to one RryGameSdkHelper entry point, so the
 * page also works as a launcher for the SDK's views and dialogs.
 */
package com.yk.yqgamesdk.source.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.source.activity.base.BaseActivity;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SdkTestMainActivity extends BaseActivity{
	/**
	 * Dereferenced in initData without a null check, so it must be non-null by the time initData
	 * runs.
	 */
	@ViewInject(name="debug_info")
	TextView debug_info;
	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void setContentView() {
		setContentViewByLayoutName("activity_sdk_test_main");
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initData() {
		// The file is written before the text view is filled; writeDebugInfo catches its own write
		// failures, so the on-screen info is still shown when storage cannot be written.
		writeDebugInfo(this);
		debug_info.setText(getDebugInfo(this));
	}

	@ClickMethod(name="to_action_main_txt")
    public void clickToActionMain(View view){
		RryGameSdkHelper.enterWonderfulActivities(this);
		// Shown after enterWonderfulActivities returns; the fixed text says nothing about whether
		// the target opened.
		StringUtils.setToast(this, "loading...");
    }
    @ClickMethod(name="port_test_txt")
    public void clickToPortTest(View view){
    	RryGameSdkHelper.enterPortTestView(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
    @ClickMethod(name="buy_energy_txt")
    public void clickBuyEnergy(View view){
    	RryGameSdkHelper.openBuyEnergyDialog(this);
    }
    @ClickMethod(name="online_reward_txt")
    public void clickOnlineReward(View view){
    	RryGameSdkHelper.openOnlineRewardDialog(this);
    }
    
    /**
     * Static and given the activity explicitly, from which it reads the DIMEN_1PX dimension and
     * the default display's metrics.
     */
    public static void writeDebugInfo(SdkTestMainActivity activity){
    	float dimens_1px=activity.getResDimen("DIMEN_1PX");
    	DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The path is the external storage root plus "/yqgamesdk/Log"; mkdirs also creates missing
        // parents, and if the folders cannot be made the FileOutputStream constructor throws into
        // the catch below.
        File logDir=new File(Environment.getExternalStorageDirectory()+"/yqgamesdk/Log");
        if(!logDir.exists()){
        	logDir.mkdirs();
        }
        File logFile=new File(logDir,"device_info.log");
        FileOutputStream oStream = null;
        try {
        	// Opening without append truncates device_info.log, so the file holds only the latest
        	// snapshot.
        	oStream = new FileOutputStream(logFile);
			// Every entry starts with "\r\n\t", so the file begins with a line break and each
			// value sits on its own tab-indented line; getBytes uses the platform default charset.
			oStream.write(("\r\n\t"+"dimens_1px:"+dimens_1px).getBytes());
			
			oStream.write(("\r\n\t"+"density:"+metric.density).getBytes());//屏幕的逻辑密度（density-index independent pixel），取决于屏幕的物理尺寸和分辨率
			oStream.write(("\r\n\t"+"densityDpi:"+metric.densityDpi).getBytes());//屏幕每逻辑英寸（inch）的点数（dots pre inch，dpi）
			oStream.write(("\r\n\t"+"scaledDensity:"+metric.scaledDensity).getBytes());
			
			oStream.write(("\r\n\t"+"heightPixels:"+metric.heightPixels).getBytes());
			oStream.write(("\r\n\t"+"widthPixels:"+metric.widthPixels).getBytes());
			
			oStream.write(("\r\n\t"+"xdpi:"+metric.xdpi).getBytes());
			oStream.write(("\r\n\t"+"ydpi:"+metric.ydpi).getBytes());
			
			// Build fields are joined into one string and written with a single write; their
			// labels carry a space after the tab, unlike the metric labels above.
			String buildInfo="\r\n\t"+"Product: " + Build.PRODUCT;  
			buildInfo+=("\r\n\t" +  " CPU_ABI: " + Build.CPU_ABI);
			buildInfo+=("\r\n\t" +  " TAGS: " + Build.TAGS);
			buildInfo+=("\r\n\t" +  " VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
			buildInfo+=("\r\n\t" +  " MODEL: " + Build.MODEL);
			buildInfo+=("\r\n\t" +  " SDK: " + Build.VERSION.SDK);
			buildInfo+=("\r\n\t" +  " VERSION.RELEASE: " + Build.VERSION.RELEASE);
			buildInfo+=("\r\n\t" +  " DEVICE: " + Build.DEVICE);
			buildInfo+=("\r\n\t" +  " DISPLAY: " + Build.DISPLAY);
			buildInfo+=("\r\n\t" +  " BRAND: " + Build.BRAND);
			buildInfo+=("\r\n\t" +  " BOARD: " + Build.BOARD);
			buildInfo+=("\r\n\t" +  " FINGERPRINT: " + Build.FINGERPRINT);
			buildInfo+=("\r\n\t" +  " ID: " + Build.ID);
			buildInfo+=("\r\n\t" +  " MANUFACTURER: " + Build.MANUFACTURER);
			buildInfo+=("\r\n\t" +  " USER: " + Build.USER);  
			oStream.write(buildInfo.getBytes());
			oStream.flush();
			// On the normal path the stream is flushed and closed here; any exception inside the
			// try jumps to the catch, which prints it and closes the stream if it was opened, so
			// nothing from the try reaches initData.
			oStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			try { if (oStream != null) oStream.close(); } catch (IOException ignored) { }
		}
    }
    
    /**
     * Builds the same values as writeDebugInfo for display, but joins related metrics on one line
     * with "_______" instead of one per line. For example, density 2.0, densityDpi 320 and
     * scaledDensity 2.0 give "density:2.0_______densityDpi:320_______scaledDensity:2.0". Nothing
     * is cached; each call rereads the resource, the display and the Build fields.
     */
    public static String  getDebugInfo(SdkTestMainActivity activity){
    	 	float dimens_1px=activity.getResDimen("DIMEN_1PX");
        	DisplayMetrics metric = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
            String debug_info_content="\r\n\t"+"dimens_1px:"+dimens_1px;
			debug_info_content+=("\r\n\t"+"density:"+metric.density);//屏幕的逻辑密度（density-index independent pixel），取决于屏幕的物理尺寸和分辨率
			debug_info_content+=("_______"+"densityDpi:"+metric.densityDpi);//屏幕每逻辑英寸（inch）的点数（dots pre inch，dpi）
			debug_info_content+=("_______"+"scaledDensity:"+metric.scaledDensity);
			
			// Height comes before width, so a 1080 by 1920 portrait screen shows
			// "heightPixels:1920_______widthPixels:1080".
			debug_info_content+=("\r\n\t"+"heightPixels:"+metric.heightPixels);
			debug_info_content+=("_______"+"widthPixels:"+metric.widthPixels);
			
			debug_info_content+=("\r\n\t"+"xdpi:"+metric.xdpi);
			debug_info_content+=("_______"+"ydpi:"+metric.ydpi);
			
			debug_info_content+=("\r\n\t"+"Product: " + Build.PRODUCT);  
			debug_info_content+=("\r\n\t" +  " CPU_ABI: " + Build.CPU_ABI);
			debug_info_content+=("\r\n\t" +  " TAGS: " + Build.TAGS);
			debug_info_content+=("\r\n\t" +  " VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
			debug_info_content+=("\r\n\t" +  " MODEL: " + Build.MODEL);
			debug_info_content+=("\r\n\t" +  " SDK: " + Build.VERSION.SDK);
			debug_info_content+=("\r\n\t" +  " VERSION.RELEASE: " + Build.VERSION.RELEASE);
			debug_info_content+=("\r\n\t" +  " DEVICE: " + Build.DEVICE);
			debug_info_content+=("\r\n\t" +  " DISPLAY: " + Build.DISPLAY);
			debug_info_content+=("\r\n\t" +  " BRAND: " + Build.BRAND);
			debug_info_content+=("\r\n\t" +  " BOARD: " + Build.BOARD);
			debug_info_content+=("\r\n\t" +  " FINGERPRINT: " + Build.FINGERPRINT);
			debug_info_content+=("\r\n\t" +  " ID: " + Build.ID);
			debug_info_content+=("\r\n\t" +  " MANUFACTURER: " + Build.MANUFACTURER);
			debug_info_content+=("\r\n\t" +  " USER: " + Build.USER);  
			
			return debug_info_content;
        
    }
}
