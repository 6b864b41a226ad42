/*
 * Holds one timestamped set of nine float readings and a long datetime. Each is read by a plain
 * getter and written by a setter that returns this, so new
 * ResponseSignsDetail().setDatetime(t).setStep(1200f) chains. Values are stored as given, with no
 * unit conversion or range checks.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseSignsDetail {

    private float activity;
    private float balance;
    private float breath;
    /**
     * Raw long with no unit fixed here; it is 0 until set.
     */
    private long datetime;
    private float forward;
    private float heart;
    private float heat;
    /**
     * Held as a float even for counts. A float stores whole numbers exactly only up to 16777216;
     * beyond that, neighbouring integers merge.
     */
    private float step;
    /**
     * A separate field from step, with its own accessors getStepL and setStepL.
     */
    private float stepL;
    private float stepfreq;

    public float getActivity() {
        return activity;
    }

    public float getBalance() {
        return balance;
    }

    public float getBreath() {
        return breath;
    }

    public long getDatetime() {
        return datetime;
    }

    public float getForward() {
        return forward;
    }

    public float getHeart() {
        return heart;
    }

    public float getHeat() {
        return heat;
    }

    public float getStep() {
        return step;
    }

    public float getStepL() {
        return stepL;
    }

    public float getStepfreq() {
        return stepfreq;
    }

    public ResponseSignsDetail setActivity(float activity) {
        this.activity = activity;
        return this;
    }

    public ResponseSignsDetail setBalance(float balance) {
        this.balance = balance;
        return this;
    }

    public ResponseSignsDetail setBreath(float breath) {
        this.breath = breath;
        return this;
    }

    public ResponseSignsDetail setDatetime(long datetime) {
        this.datetime = datetime;
        return this;
    }

    public ResponseSignsDetail setForward(float forward) {
        this.forward = forward;
        return this;
    }

    public ResponseSignsDetail setHeart(float heart) {
        this.heart = heart;
        return this;
    }

    public ResponseSignsDetail setHeat(float heat) {
        this.heat = heat;
        return this;
    }

    public ResponseSignsDetail setStep(float step) {
        this.step = step;
        return this;
    }

    public ResponseSignsDetail setStepL(float stepL) {
        this.stepL = stepL;
        return this;
    }

    public ResponseSignsDetail setStepfreq(float stepfreq) {
        this.stepfreq = stepfreq;
        return this;
    }
}
