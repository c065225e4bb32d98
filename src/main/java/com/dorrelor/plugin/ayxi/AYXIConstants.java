/*
 * Declares five public string constants, each holding a value equal to its own field name.
 */
package com.dorrelor.plugin.ayxi;

public class AYXIConstants {

    public static final String AYXI_TYPE = "AYXI_TYPE";
    public static final String LOGIN = "LOGIN";
    public static final String PAYMENT = "PAYMENT";
    public static final String EXIT = "EXIT";
    public static final String PAYMENT_INIT = "PAYMENT_INIT";
}
