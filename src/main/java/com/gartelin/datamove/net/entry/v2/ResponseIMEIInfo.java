/*
 * Holds a float balance, int SMS and voice usage, a float data usage, and free SMS, voice and data
 * amounts typed int, int and float. Values are stored as set with no unit or range, and all start
 * at 0.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseIMEIInfo {
    /**
     * The float fields carry binary rounding, so a value such as 0.1 is not stored exactly;
     * compare and format them with that in mind.
     */
    private float balance;
    /**
     * The getter keeps the field's lowercase spelling, getSmsusage, unlike getSimFreeSMS.
     */
    private int smsusage;
    private int voiceUsage;
    private float dataUsage;
    private int simFreeSMS;
    private int simFreeVoice;
    private float simFreeData;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getSmsusage() {
        return smsusage;
    }

    public void setSmsusage(int smsusage) {
        this.smsusage = smsusage;
    }

    public int getVoiceUsage() {
        return voiceUsage;
    }

    public void setVoiceUsage(int voiceUsage) {
        this.voiceUsage = voiceUsage;
    }

    public float getDataUsage() {
        return dataUsage;
    }

    public void setDataUsage(float dataUsage) {
        this.dataUsage = dataUsage;
    }

    public int getSimFreeSMS() {
        return simFreeSMS;
    }

    public void setSimFreeSMS(int simFreeSMS) {
        this.simFreeSMS = simFreeSMS;
    }

    public int getSimFreeVoice() {
        return simFreeVoice;
    }

    public void setSimFreeVoice(int simFreeVoice) {
        this.simFreeVoice = simFreeVoice;
    }

    public float getSimFreeData() {
        return simFreeData;
    }

    public void setSimFreeData(float simFreeData) {
        this.simFreeData = simFreeData;
    }
}
