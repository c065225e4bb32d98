/*
 * Builds the parameters for each server call and sends it as a GET through HttpClient, naming the
 * model class HttpMessage should build from the content. The two initpf calls and reqInitUsr take
 * their ids as arguments. Every other call draws appid, srvid, ver and usrid from dmDataManager
 * through markCommonParams, so those values go out only once dmDataManager holds server and user
 * info. Each method returns true as soon as the request is queued; the outcome reaches the caller
 * only through the callback.
 */
package com.yk.yqgamesdk.source.http;

import com.loopj.android.http.RequestParams;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmResult_EvtCoupon;
import com.yk.yqgamesdk.source.datamodel.dmResult_EvtPhys;
import com.yk.yqgamesdk.source.datamodel.dmResult_Evtgetrwd;
import com.yk.yqgamesdk.source.datamodel.dmResult_InitPF;
import com.yk.yqgamesdk.source.datamodel.dmResult_InitUsr;

public class NetworkSession
{
	/**
	 * Sends cmd init with the given ids. The same arguments with cmd getsrvconf go to
	 * reqInitPF_getsrvconf, and both expect dmResult_InitPF content.
	 */
	public static boolean reqInitPF_init(String appid, int srvid, String ver, String mac, String chksum, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_InitPF_init;
		RequestParams requestParams = new RequestParams();

		requestParams.put("cmd", "init");
    	requestParams.put("appid", appid);
    	requestParams.put("srvid", srvid);
    	requestParams.put("ver", ver);
    	requestParams.put("mac", mac);
    	requestParams.put("chksum", chksum);

        // Passing dmResult_InitPF.class makes HttpMessage try that model first for object or array
        // content.
        HttpClient.get(requestAction, requestParams, dmResult_InitPF.class, callback);
		
		return true;
	}
	
	public static boolean reqInitPF_getsrvconf(String appid, int srvid, String ver, String mac, String chksum, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_InitPF_getsrvconf;
		RequestParams requestParams = new RequestParams();

		requestParams.put("cmd", "getsrvconf");
    	requestParams.put("appid", appid);
    	requestParams.put("srvid", srvid);
    	requestParams.put("ver", ver);
    	requestParams.put("mac", mac);
    	requestParams.put("chksum", chksum);

        HttpClient.get(requestAction, requestParams, dmResult_InitPF.class, callback);
		
		return true;
	}
	
	/**
	 * Unlike the initpf calls, sends no cmd and adds the user id.
	 */
	public static boolean reqInitUsr(String appid, int srvid, String usrid, String ver, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_Initusr;
		RequestParams requestParams = new RequestParams();

    	requestParams.put("appid", appid);
    	requestParams.put("srvid", srvid);
    	requestParams.put("usrid", usrid);
    	requestParams.put("ver", ver);

        HttpClient.get(requestAction, requestParams, dmResult_InitUsr.class, callback);
		
		return true;
	}
	
	
	/**
	 * Missing server or user info leaves those keys out without any error, so the request still
	 * goes out without them.
	 */
	public static void markCommonParams(RequestParams requestParams)
    {
    	if(dmDataManager.GetInstance().getSrvInfo() != null)
    	{
    		requestParams.put("appid", dmDataManager.GetInstance().getSrvInfo().getAppid());
    		requestParams.put("srvid", dmDataManager.GetInstance().getSrvInfo().getId());
    		requestParams.put("ver", dmDataManager.GetInstance().getSrvInfo().getVer());
    	}
    	
    	if(dmDataManager.GetInstance().getUserInfo() != null)
    	{
    		requestParams.put("usrid", dmDataManager.GetInstance().getUserInfo().getUid());
    	}
    }
	
	//更新时间
	public static boolean reqRpttick(OnHttpCallback callback)
	{
		// Sends only the common parameters and reuses dmResult_InitUsr as the target class.
		String requestAction = HttpUrl.Get_Rpttick;
		RequestParams requestParams = new RequestParams();
		
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams, dmResult_InitUsr.class, callback);

		return true;
	}
	
	//领取奖励
	//领取签到奖励
	public static boolean reqEvtGetRwd_attend(int slot, OnHttpCallback callback)
	{
		// Every reqEvtGetRwd_ method sends to this same address with dmResult_Evtgetrwd as target,
		// differing only in the cmd value and the slot it forwards.
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "attend");
		requestParams.put("slot", slot);
		// Common parameters are added after cmd and slot; their keys do not overlap, so the order
		// changes nothing here.
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取首充通用奖励
	public static boolean reqEvtGetRwd_firstcharge(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "firstcharge");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取升级通用奖励
	public static boolean reqEvtGetRwd_levelup(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "levelup");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取在线通用奖励
	public static boolean reqEvtGetRwd_online(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "online");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取累积充值通用奖励
	public static boolean reqEvtGetRwd_totalcharge(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "totalcharge");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取累积消耗通用奖励
	public static boolean reqEvtGetRwd_totalcost(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "totalcost");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//领取VIP等级礼包通用奖励
	public static boolean reqEvtGetRwd_vipgrade(int slot, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtGetRwd;
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("cmd", "vipgrade");
		requestParams.put("slot", slot);
		markCommonParams(requestParams);
		
		HttpClient.get(requestAction, requestParams,  dmResult_Evtgetrwd.class, callback);
		
		return true;
	}
	
	//兑换码
	public static boolean reqEvtCoupon(String cpnnum, String sign, OnHttpCallback callback)
	{
		String requestAction = HttpUrl.Get_EvtCoupon;
		RequestParams requestParams = new RequestParams();
		
		// No cmd is sent; the code and sign go out as given, with no local check.
		markCommonParams(requestParams);
		
		requestParams.put("cpnnum", cpnnum);
		requestParams.put("sign", sign);
		
		HttpClient.get(requestAction, requestParams, dmResult_EvtCoupon.class, callback);
		
		return true;
	}
	
	//每日签到
	public static boolean reqEvtChkon(int slot, OnHttpCallback callback)
	{
		// Sends the same cmd as reqEvtGetRwd_attend but to a different address. It passes no
		// target class, so HttpMessage falls back to the generic factory or the raw JSON.
		String requestAction = HttpUrl.Get_EvtChkon;
		RequestParams requestParams = new RequestParams();
		
		markCommonParams(requestParams);
		requestParams.put("cmd", "attend");
		requestParams.put("slot", slot);
		
		HttpClient.get(requestAction, requestParams, callback);
		
		return true;
	}
	
	//体力赠送
	public static boolean reqEvtPhys_free(OnHttpCallback callback)
	{
		// Takes no slot; only the common parameters and the cmd are sent.
		String requestAction = HttpUrl.Get_EvtPhys;
		RequestParams requestParams = new RequestParams();
		
		markCommonParams(requestParams);
		requestParams.put("cmd", "phys_free");
		
		HttpClient.get(requestAction, requestParams, dmResult_EvtPhys.class, callback);
		
		return true;
	}
}
