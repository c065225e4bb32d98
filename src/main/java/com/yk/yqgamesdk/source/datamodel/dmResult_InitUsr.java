/*
 * User init response whose usr field is built from a nested JSON object.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmResult_InitUsr extends dmObject {

    public dmUsr usr;

}
