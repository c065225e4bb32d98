/*
 * Collects constants shared across the data model: list page size, sort keys and orders, device
 * types, and social category indexes with English and localized label lists. It also holds
 * verification, result, gender, teacher and pay-mode values. Two helpers map localized display
 * strings back to the English keys the code uses, falling back to a default when nothing matches.
 * PULL_LISTITEM_COUNT is not final, because ApplicationConfig.init overwrites it.
 */
package com.yk.yqgamesdk.source.datamodel;

import java.util.ArrayList;

public class  dmConstanDefine {
	public static final int Invalid_Object_Id=0;
	//PullListView 每次最多显示的条数
	public static  int PULL_LISTITEM_COUNT=6;
	/**
	 * Sort keys; SortTypeCN2EN maps a localized label to one of these.
	 */
	public static final String SORT_TYPE_default="default";
	public static final String SORT_TYPE_popular="popular";
	public static final String SORT_TYPE_price="price";
	public static final String SORT_TYPE_evaluation="evaluation";
	public static final String SORT_TYPE_distance="distance";
	
	public static String SORT_RULE_asc="asc";
	public static String SORT_RULE_desc="desc";
	
	public static final String DEVICE_TYPE_android 	= "android";
	public static final String DEVICE_TYPE_iphone 	= "iphone";
	public static final String DEVICE_TYPE_others 	= "others";
	
	/**
	 * The indexes count up from 0, so SnsTypeIndex_same_user is 6. Each index selects the same
	 * position in SnsTypeEN and SnsTypeCN, which therefore must be filled in this exact order. For
	 * example, SnsTypeIndex_cosplay is 3, which gives "cosplay" and "COSPLAY".
	 */
	public static final int SnsTypeIndex_All 			= 0;
	public static final int SnsTypeIndex_bbs 			= SnsTypeIndex_All+1;
	public static final int SnsTypeIndex_screenshot 	= SnsTypeIndex_bbs+1;
	public static final int SnsTypeIndex_cosplay 		= SnsTypeIndex_screenshot+1;
	public static final int SnsTypeIndex_find_friend 	= SnsTypeIndex_cosplay+1;
	public static final int SnsTypeIndex_game_news 		= SnsTypeIndex_find_friend+1;
	public static final int SnsTypeIndex_same_user 		= SnsTypeIndex_game_news+1;
	
	public static ArrayList<String> SnsTypeEN = new ArrayList<String>();
	public static ArrayList<String> SnsTypeCN = new ArrayList<String>();

	/**
	 * Runs once when the class loads, so both lists hold seven entries before any index is used.
	 */
	static
	{
		SnsTypeEN.add("");
		SnsTypeEN.add("bbs");
		SnsTypeEN.add("screenshot");
		SnsTypeEN.add("cosplay");
		SnsTypeEN.add("find_friend");
		SnsTypeEN.add("game_news");
		SnsTypeEN.add("same_user");
		
		SnsTypeCN.add("\u934f\u3129\u5134");
		SnsTypeCN.add("\u5a13\u544a\u5799\u7481\u3128\ue191");
		SnsTypeCN.add("\u5a13\u544a\u5799\u93b4\ue044\u6d58");
		SnsTypeCN.add("COSPLAY");
		SnsTypeCN.add("\u941c\u2541\ue18d\u6d5c\u3085\u5f38");
		SnsTypeCN.add("\u7f01\u5fdb\u7359\u6d5c\u3086\u7966");
		SnsTypeCN.add("\u7ec0\u60e7\u5c2f\u5a32\u8bf2\u59e9");
	}
	
	
	
	/**
	 * Possible states of a name verification request.
	 */
	public static final String CARDNAME_VERIFY_STATUS_WAIT_SUBMIT="wait_submit";
	public static final String CARDNAME_VERIFY_STATUS_WAIT_VERIFY="wait_verify";
	public static final String CARDNAME_VERIFY_STATUS_PASS="pass";
	public static final String CARDNAME_VERIFY_STATUS_UNPASS="unpass";
	
	public static final String COMMENT_LEVEL_TYPE_any="all";
	public static final String COMMENT_LEVEL_TYPE_good="good";
	public static final String COMMENT_LEVEL_TYPE_medium="normal";
	public static final String COMMENT_LEVEL_TYPE_bad="bad";
	
	public static final String COMMENT_TYPE_sns="sns";
	public static final String COMMENT_TYPE_production="production";
	
	public static final int VerificationCodeType_UserRegister=1;
	public static final int VerificationCodeType_FindPsw=2;
	public static final int VerificationCodeType_WalletPsw=3;
	public static final int VerificationCodeType_OrganizationRegister=3;
	
	public static  final String R_SUCCESS="success";
	public static  final String R_FAIL="fail";
	public static  final String R_CANCEL="cancel";
	
	public static final String  Gender_Type_man="man";
	public static final String  Gender_Type_female="female";
	
	public static final String  TEACHER_TYPE_teacher="teacher";
    public static final String  TEACHER_TYPE_organization="organization";
    public static final String  TEACHER_TYPE_u_student="u_student";

	public static final String  PAY_MODE_internal="internal";

	public static final String  PAY_MODE_upmp		="upmp";
	public static final String  PAY_MODE_alipay 	="alipay";
	
	public static final String  PAY_MODE_upmp_cn 	="\u95be\u60f0\u4ec8";
	public static final String  PAY_MODE_alipay_cn 	="\u93c0\ue219\u7caf\u7039\ufffd";
	public static final String  PAY_MODE_Hint_cn 	="\u6d60\u6a3b\ue0d9\u93c2\u7470\u7d21";
	
	/**
	 * Returns PAY_MODE_upmp or PAY_MODE_alipay when the argument equals the matching localized
	 * constant, and PAY_MODE_internal otherwise. A null argument throws NullPointerException
	 * because equals is called on it.
	 */
	public static String ConvertPayMode(String cnPayMode){
		return cnPayMode.equals(PAY_MODE_upmp_cn)?PAY_MODE_upmp:
			cnPayMode.equals(PAY_MODE_alipay_cn)?PAY_MODE_alipay:
				PAY_MODE_internal;
	}

    /**
     * Compares the argument against five literal labels in turn and returns the matching sort key.
     * Unknown labels fall back to SORT_TYPE_default, and null throws NullPointerException.
     */
    public static String SortTypeCN2EN(String sortTypeCN){

        return sortTypeCN.equals("\u93c5\u9e3f\u5158\u93ba\u6391\u7c2d")?SORT_TYPE_default:
                sortTypeCN.equals("\u74ba\u6fc8\ue787\u93c8\ufffd\u6769\ufffd")?SORT_TYPE_distance:
                        sortTypeCN.equals("\u6d5c\u70d8\u76b5\u93c8\ufffd\u6d63\ufffd")?SORT_TYPE_popular:
                                sortTypeCN.equals("\u7487\u52ee\ue191\u93c8\ufffd\u6fc2\ufffd")?SORT_TYPE_evaluation:
				        			sortTypeCN.equals("\u6d60\u950b\u7278\u93c8\ufffd\u6d63\ufffd")?SORT_TYPE_price:SORT_TYPE_default;
	}
}
