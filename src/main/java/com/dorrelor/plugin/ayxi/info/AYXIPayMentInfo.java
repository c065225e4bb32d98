/*
 * Holds payment parameters as strings through getter and setter pairs; cpParams and toolsPrice
 * read back what was stored, while the priority and SMS-pay getters return fixed values whatever
 * their setters were given.
 */
package com.dorrelor.plugin.ayxi.info;

public class AYXIPayMentInfo {
    private String cpParams;
    private String toolsPrice;
    private String priority;
    private String useSmspay;

    public String getCpParams() {
        return cpParams;
    }

    public void setCpParams(String cpParams) {
        this.cpParams = cpParams;
    }

    public String getToolsPrice() {
        return toolsPrice;
    }

    public void setToolsPrice(String toolsPrice) {
        this.toolsPrice = toolsPrice;
    }

    /**
     * Always returns "other", whatever was passed to setPriority.
     */
    public String getPriority() {
        return "other";
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Like getPriority, returns a constant, so the value passed to setUseSmspay has no effect on
     * the result.
     */
    public String getUseSmspay() {
        return "false";
    }

    public void setUseSmspay(String useSmspay) {
        this.useSmspay = useSmspay;
    }


}
