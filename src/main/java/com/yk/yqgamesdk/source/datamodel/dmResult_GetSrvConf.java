/*
 * Server-config response whose srvconf field is built from a nested JSON object.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmResult_GetSrvConf extends dmObject {

    public dmEvt srvconf;

}
