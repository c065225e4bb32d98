/*
 * Endpoint addresses joined once from ApplicationConfig.ServerUrl when the class loads; both
 * initpf entries hold the same address and differ only by the cmd their callers send.
 */
package com.yk.yqgamesdk.source.http;

import com.yk.yqgamesdk.source.common.ApplicationConfig;

public class HttpUrl
{
	public static final String URL_Base = ApplicationConfig.ServerUrl; 
	
	public final static String Get_InitPF_init = URL_Base + "/initpf.php";
	
	public final static String Get_InitPF_getsrvconf = URL_Base + "/initpf.php";
	
	public final static String Get_Initusr = URL_Base + "/initusr.php";
	
	public final static String Get_Rpttick = URL_Base + "/rpttick.php";
	
	public final static String Get_EvtGetRwd = URL_Base + "/evtgetrwd.php";
	
	public final static String Get_EvtCoupon = URL_Base + "/evtcoupon.php";

	public final static String Get_EvtChkon = URL_Base + "/evtchkon.php";
	
	public final static String Get_EvtPhys = URL_Base + "/evtphys.php";
	
	
	/**
	 * Plain String.format; mismatched placeholders throw at run time.
	 */
	public static String fmtUrl(String format, Object... args)
	{
		return String.format(format, args);
	}
	
}
