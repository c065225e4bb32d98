package com.yk.yqgamesdk.source.datamodel;

/**
 * Server record from initpf.php?cmd=init (content.srv). Its appid, id (srvid) and ver are sent
 * with every later request (NetworkSession.markCommonParams). Field names match the JSON keys.
 */
public class dmSrv extends dmObject {
    String appid;

    String ver;

    public String getAppid() {
        return appid;
    }

    public String getVer() {
        return ver;
    }
}
