/*
 * Package-manager and process helpers: they check whether a package or intent target exists, and
 * read metadata, icon, version, label, permissions and signature. They also install an APK file
 * and test whether this app is running or in the foreground. installOrOpen ties them together: it
 * opens an installed app, installs an already downloaded APK, cancels a running download, or
 * starts one through HttpClient and records the finished file for getFilePathByPackageName.
 */
package com.yk.yqgamesdk.source.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.yk.yqgamesdk.source.common.ApplicationConfig;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.http.HttpClient;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.interfaceselect.IOnProgress;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilsTools {
	/**
	 * 判断安装包是否存在
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean checkApkExist(final Context context, final String packageName) {
		// Null or empty input returns false without a query. GET_UNINSTALLED_PACKAGES also matches
		// packages that were removed but kept their data.
		if (context == null || packageName == null || "".equals(packageName))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean checkApkExist(final Context context,final Intent intent) {
		if (context == null || intent == null )
			return false;
		// True when at least one activity can handle the intent.
		List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(
				intent, 0);
		if(resolveInfoList.size()>0){
			return true;
		}
		return false;
	}

	/**
	 * 获取美参数据数据
	 * @param context
	 * @param metaKey
	 * @return
	 */
	public static String getMetaDataValue(Context context, String metaKey) {
		// Returns null for empty input, a missing key, no metadata block, or a failed lookup of
		// this app's own package.
		if (context == null || metaKey == null || "".equals(metaKey))
			return null;
		String metaValue = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo.metaData != null)
				metaValue = appInfo.metaData.getString(metaKey);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return metaValue;
	}

	/**
	 * Returns null when packname is not installed, as do the version, label, permission and
	 * signature lookups below.
	 */
	public static Drawable getAppIcon(final Context context, final String packname) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packname, 0);
			return info.loadIcon(context.getPackageManager());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getAppVersion(final Context context, final String packname) {
		try {
			PackageInfo packinfo = context.getPackageManager().getPackageInfo(packname, 0);
			return packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getAppName(final Context context, final String packname) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packname, 0);
			return info.loadLabel(context.getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取应用程序所需所有权限
	 * @param context
	 * @param packname
	 * @return
	 */
	public static String[] getAppPermissions(final Context context, final String packname) {
		try {
			PackageInfo packinfo = context.getPackageManager().getPackageInfo(packname, PackageManager.GET_PERMISSIONS);
			return packinfo.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取应用程序签名信息
	 * @param context
	 * @param packname
	 * @return
	 */
	public static String getAppSignature(final Context context, final String packname) {
		try {
			PackageInfo packinfo = context.getPackageManager().getPackageInfo(packname, PackageManager.GET_SIGNATURES);
			// Only the first signature is returned, in its character-string form.
			return packinfo.signatures[0].toCharsString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void installApk(final Context context, final String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File apkFile = new File(apkPath);
		Uri apkUri = Uri.fromFile(apkFile);
		// From Android 7 a file URI may not leave the app: the installer reads the APK through the FileProvider
		if (Build.VERSION.SDK_INT >= 24) {
			// The authority is this app's package name plus .fileprovider. A provider with that
			// authority that covers apkFile's directory must be declared, or getUriForFile throws
			// IllegalArgumentException.
			apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
		// NEW_TASK lets the installer start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 判断app 是否在前台
	 * @param context
	 * @return
	 */
	public static boolean isAppOnForeground(Context context) {
		// True only if a running process is named exactly like this app's package and has
		// foreground importance. A null process list gives false.
		ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public static boolean openApp(String PackageName){
		boolean openSuc = false;
		// Returns false when StringUtils.isNullString reports the name as null or empty, or when
		// the package has no launch intent. The launch uses MyApplication.msCurrent, not a
		// caller's context.
		if(!StringUtils.isNullString(PackageName)){
			PackageManager packageManager = MyApplication.msCurrent.getPackageManager();
			Intent localIntent = packageManager.getLaunchIntentForPackage(PackageName);
			if(localIntent!=null){
				localIntent.setPackage(null);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.msCurrent.startActivity(localIntent);
				openSuc = true;
			}
		}
		return openSuc;
	}

	/**
	 * 安装或打开Apk
	 * @param context
	 * @param isInstall
	 * @param PackageName
	 */
	public static void installOrOpen(final Context context, boolean isInstall, final String PackageName, final String download_url,final IOnProgress onProgress){
		// isInstall true just opens the app. Otherwise a file already at external storage +
		// Dir_Download + "/" + the name derived from the URL is installed directly, and only a
		// missing file leads to cancelling or starting a download.
		if(!isInstall){
			if(StringUtils.isNotNullString(download_url)) {
				String pathName = Environment.getExternalStorageDirectory() + ApplicationConfig.Dir_Download + "/" + StringUtils.getDownLoadFileName(download_url);
				boolean isDownLoaded = FileUtil.existFile(pathName);
				if(isDownLoaded){
					installApk(context, pathName);
				}
				else{
					// When cancelDownFile reports true, the tap acts as a cancel; the toast and
					// the reset of the label to "下载" happen only if onProgress is given.
					if(HttpClient.cancelDownFile(download_url)){
						if(onProgress!=null){
							StringUtils.setToast(context, "下载取消");
							onProgress.onProgress("下载");
						}
					}
					else {
						StringUtils.setToast(context, "开始下载安装包...");
						HttpClient.downloadApkFile(download_url, new OnHttpCallback() {
							@Override
							public void onProgress(long written, long totalSize) {
								// The percentage is computed in float and then truncated: 512 of
								// 2048 bytes gives 25, shown as "25%", and 100 shows "安装". A
								// totalSize of 0 makes the division infinite or NaN, which the
								// cast turns into Integer.MAX_VALUE or 0.
								int progress = (int) ((((float) written) / totalSize) * 100);
								if (onProgress != null) {
									final String progressText = progress == 100 ? "安装" : progress + "%";
									// Progress is forwarded only while isHaveHandle returns true
									// for this URL.
									if(HttpClient.isHaveHandle(download_url)){
										onProgress.onProgress(progressText);
									}
								}
							}

							@Override
							public void onSuccess(Object obj) {
								if (obj instanceof String) {
									final String apkPath = (String) obj;
									// Recording the path lets getFilePathByPackageName find this
									// APK later; a non-string result installs nothing.
									_package_file_map.put(PackageName, apkPath);
									installApk(context, apkPath);
								} else {
									StringUtils.setToast(context, "无效的下载地址");
								}
							}
						});
					}
				}
			}
			else{
				StringUtils.setToast(context,"目前无法下载");
			}
		}
		else{
			openApp(PackageName);
		}
	}

	//下载完成包名列表
	static Map<String ,String> _package_file_map = new HashMap<String, String>();

	/**
	 * 获取完成事件apk文件列表
	 * @param PackageName
	 * @return
     */
	public static String getFilePathByPackageName(final String PackageName){
		// Reads the static map filled by installOrOpen's download callback. It returns null for
		// any package not downloaded since the process started, and nothing here removes entries.
		return _package_file_map.get(PackageName);
	}

	/**
	 * 应用程序是否正在运行
	 * @param context
	 * @return
	 */
	public static boolean isRunningApp(final Context context){
		//获取ActivityManager
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		//获得当前运行的task
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
		String MY_PKG_NAME = context.getPackageName();
		boolean isAppRunning = false;
		// Scans at most 100 running tasks and counts the app as running if the top or base
		// activity of any task belongs to this package.
		for (ActivityManager.RunningTaskInfo task : taskList) {
			if (task.topActivity.getPackageName().equals(MY_PKG_NAME) || task.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}


}
