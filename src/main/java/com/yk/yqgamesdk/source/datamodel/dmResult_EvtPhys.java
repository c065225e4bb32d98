/*
 * Response holding usr, built from a nested object, and delete, parsed as an int.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmResult_EvtPhys extends dmObject {

    public dmUsr usr;

    public int delete;

}
