/*
 * Holds shared SDK constants: the client version, the manifest key names for app id, app key and
 * sub-channel, numeric channel ids, the server host and API version, enums for callback, exit and
 * HTTP request kinds, and the splash frame name prefix. Every member is a static final field or a
 * nested enum, so the class holds no state and needs no instance.
 */
package com.dalrevex.sdk.config;

/**
 * 功能描述:常量接口<br/>
 */
public class DorreLorConstant {

    /**
     * Version of this client. It is separate from SERVER_VERSION, which is the path segment used
     * in server URLs.
     */
    public static final String CLIENT_VERSION = "2.0.2";//客户端版本号

    //开发者配置(AndroidManifest.xml)关键词
    public static final String APPID        = "USAppId";//申请的用户中心后台的appId
    /**
     * These three are the names of the manifest entries, not the values; the actual appId, appKey
     * and sub-channel are read from entries with these names.
     */
    public static final String APPKEY       = "USAppKey";//申请的用户中心后台的appKey
    public static final String SUB_CHANNEL_ID = "USSubChannelId";//子渠道标识

    //渠道ID
    public static final int PL_CHID_UC = 1008;//UC游戏
    /**
     * The channel ids are all distinct but not listed in numeric order. Most fall between 1001 and
     * 1098, a group sits in the 1200s, and the last three are 1301 to 1303. A new id must not
     * reuse one already listed.
     */
    public static final int PL_CHID_360 = 1001;//360游戏
    public static final int PL_CHID_91 = 1002;//91游戏
    public static final int PL_CHID_XIAOMI = 1003;//小米游戏
    public static final int PL_CHID_MPK = 1024;
    public static final int PL_CHID_PIPAW = 1043;
    public static final int PL_CHID_GFAN = 1004;
    public static final int PL_CHID_DANGLE = 1006;//当乐游戏
    public static final int PL_CHID_DUOKU = 1005;//多酷
    public static final int PL_CHID_HUAWEI = 1009;//华为游戏
    public static final int PL_CHID_WANDOUJIA = 1007;//豌豆荚
    public static final int PL_CHID_ANZHI = 1014;//安智
    public static final int PL_CHID_NDUO = 1013;//N多网游
    public static final int PL_CHID_ZTE = 1012;//中兴
    public static final int PL_CHID_YIYOU = 1032;//益游网
    public static final int PL_CHID_YIYONGHUI = 1011;//益用汇
    public static final int PL_CHID_YINGYONGHUI = 1015;//应用汇
    public static final int PL_CHID_MUMAYI = 1017;//木蚂蚁
    public static final int PL_CHID_LENOVO = 1018;//联想（安卓）
    public static final int PL_CHID_TAOBAO = 1026;//淘宝
    public static final int PL_CHID_NEARME = 1019;
    public static final int PL_CHID_WYX = 1022;
    public static final int PL_CHID_4399 = 1021;//4399小游戏
    public static final int PL_CHID_MUZHIWAN = 1041;//拇指玩
    public static final int PL_CHID_UUC = 1040;
    public static final int PL_CHID_37WAN = 1020;
    public static final int PL_CHID_FEILIU = 1027;
    public static final int PL_CHID_QQ = 1010;
    public static final int PL_CHID_IAPPPAY = 1039;//爱贝支付
    public static final int PL_CHID_IAPPPAY_DJ = 1097;//爱贝电竞
    public static final int PL_CHID_CTSTORE = 1210;//电信应用商店
    public static final int PL_CHID_COOLPAD = 1037;// 酷派COOLPAD
    public static final int PL_CHID_SONY = 1036; //索尼SONY
    public static final int PL_CHID_NETEASE = 1035;//网易游戏
    public static final int PL_CHID_WANPUSHIJI = 1034;//玩谱世纪
    public static final int PL_CHID_OPEAR = 1033;//欧朋
    public static final int PL_CHID_FENGKU = 1030;//风酷
    public static final int PL_CHID_LIQU = 1028;//力趣
    public static final int PL_CHID_51VAPP = 1029;//51V应用
    public static final int PL_CHID_SHIZIMAO = 1031;//狮子猫
    public static final int PL_CHID_YOUYI = 1016;//游易
    public static final int PL_CHID_YAYAWAN = 1025;//鸭鸭玩
    public static final int PL_CHID_BAORUAN = 1046;//爆软
    public static final int PL_CHID_BUS = 1058;//巴士游戏
    public static final int PL_CHID_IDIAN = 1057;//爱点网
    public static final int PL_CHID_BAINA = 1059;//百纳
    public static final int PL_CHID_IFENG = 1060;//凤凰游戏中心
    public static final int PL_CHID_HTC = 1061;//HTC
    public static final int PL_CHID_GOMO = 1062;//果盟
    public static final int PL_CHID_KUWO = 1063;//酷我
    public static final int PL_CHID_IDREAMSKY = 1064;
    public static final int PL_CHID_PPS = 1065;//PPS
    public static final int PL_CHID_PPTV = 1066;//PPTV
    public static final int PL_CHID_RENREN = 1067;//人人游戏
    public static final int PL_CHID_155 = 1068;//155游戏
    public static final int PL_CHID_SAMSUNG = 1069;//三星游戏
    public static final int PL_CHID_51MRP = 1070;//51麦瑞普
    public static final int PL_CHID_SOGOU = 1071;//搜狗
    public static final int PL_CHID_SOHU = 1072;//搜狐
    public static final int PL_CHID_251WAN = 1073;//251wan
    public static final int PL_CHID_POP18 = 1074;//POP18
    public static final int PL_CHID_WONIU = 1075;
    public static final int PL_CHID_WUKONG = 1076;//悟空游戏
    public static final int PL_CHID_XUNLEI = 1077;//迅雷游戏
    public static final int PL_CHID_YOULONG = 1078;//优龙游戏
    public static final int PL_CHID_YOUKU = 1079;//优酷游戏
    public static final int PL_CHID_LEYO = 1080;//乐游
    public static final int PL_CHID_ANYU = 1081;//安语
    public static final int PL_CHID_QINGTIAN = 1082;//青天游戏
    public static final int PL_CHID_KUHU = 1083;//酷狐游戏
    public static final int PL_CHID_BILIBILI = 1084;//哔哩哔哩
    public static final int PL_CHID_SCLOUDM = 1085;
    public static final int PL_CHID_TYD = 1086;
    public static final int PL_CHID_YXPAI = 1087;//游戏拍
    public static final int PL_CHID_JINSHAN = 1088;//金山
    public static final int PL_CHID_FLYME = 1089;//魅族
    public static final int PL_CHID_BAIDU = 1090;//百度
    /**
     * 2023 is the only id outside the range 1001 to 1303.
     */
    public static final int PL_CHID_BAIDUYUN = 2023;//百度移动应用分发
    public static final int PL_CHID_XHB = 1091;//小花瓣
    public static final int PL_CHID_CHAIMI = 1092;//柴米
    public static final int PL_CHID_QIXIAZI = 1093;//奇侠仔
    public static final int PL_CHID_CMMARKET = 1200;//移动MM游戏中心
    public static final int PL_CHID_CMGAME = 1201;//移动SDKCT游戏渠道
    public static final int PL_CHID_CTGAME = 1211;//电信SDKCT游戏渠道
    public static final int PL_CHID_CUGAME = 1221;//联通E沃捷通
    public static final int PL_CHID_CUSTORE = 1220;//联通E沃商店
    public static final int Pl_CHID_CHUANGSHEN = 1094;
    public static final int PL_CHID_REKU = 1098;//热酷游戏
    public static final int PL_CHID_CHANGYOU = 1095;//畅游游戏
    public static final int PL_CHID_360KUDONG = 1096;//360酷动
    public static final int PL_CHID_17173 = 1052;
    public static final int PL_CHID_178 = 1051;
    public static final int PL_CHID_265G = 1053;
    public static final int PL_CHID_35I = 1054;
    public static final int PL_CHID_3GMENHU = 1047;
    public static final int PL_CHID_49APP = 1044;
    public static final int PL_CHID_ANFAN = 1056;
    public static final int PL_CHID_CHANGMENG = 1055;
    public static final int PL_CHID_DIANJIN = 1045;
    public static final int PL_CHID_EWAN = 1048;
    public static final int PL_CHID_GGG = 1049;
    public static final int PL_CHID_KUDONG = 1042;
    public static final int PL_CHID_V5GAME = 1050;
    public static final int PL_CHID_VIVO = 1038;
    /**
     * PL_CHID_YK, PL_CHID_YK2 and PL_CHID_YK3 take the consecutive values 1301, 1302 and 1303.
     */
    public static final int PL_CHID_YK = 1301;
    public static final int PL_CHID_YK2 = 1302;
    public static final int PL_CHID_YK3 = 1303;

    /**
     * PLSDKConfig builds every server URL from these two values, so changing either one changes
     * every request path built there.
     */
    public static final String SERVER_HOST = "sdkhost.example";
    public static final String SERVER_VERSION = "v20";

    /**
     * A plain enum without codes. Any number taken from it is its ordinal, and the ordinal shifts
     * if constants are reordered or inserted.
     */
    public enum CALL_BACK_TYPE {
        INIT,
        LOGIN,
        ANTI_ADDICTION,
        PAYMENT,
        BUY_FLOW,
        SWITCH_ACCOUNT,
        EXIT
    }

    public enum EXIT_TYPE {
        /**
         * Each constant carries an explicit code returned by getCode, so 101, 102 and 103 stay
         * fixed even if the declaration order changes.
         */
        SWITCH_ACCOUNT(101), //切换帐号
        LOGOUT(102), //注销帐号
        EXIT(103);    //退出游戏

        /**
         * Set once in the constructor and never changed, since no setter exists.
         */
        private int code;

        EXIT_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Shares the INIT, LOGIN, PAYMENT and EXIT names with CALL_BACK_TYPE, but the two are separate
     * types, so a value of one cannot be passed where the other is expected.
     */
    public enum HTTP_TYPE {
        INIT,
        LOGIN,
        PAYMENT,
        EXIT,
        OTHER
    }

    /**
     * Splash frames are drawables named this prefix plus a 1-based index, so the first frame must
     * be dorrelor_splash_1.
     */
    public static final String ANIM_PREFIX = "dorrelor_splash_";
}
