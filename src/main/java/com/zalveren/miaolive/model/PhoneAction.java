/*
 * Mutable holder for one phone-based request: an action string, the phone, a captcha, a password,
 * a Question beside the needCheckQuestion flag, and an int step. Every field has a plain getter
 * and setter with no checks, so unset strings and the question are null, step is 0 and the flag is
 * false.
 */
package com.zalveren.miaolive.model;

public class PhoneAction {

    private String action;
    private String captcha;
    private String password;
    private boolean needCheckQuestion;
    private String phone;
    private Question question;
    private int step;

    public String getAction() {
        return action;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public Question getQuestion() {
        return question;
    }

    public int getStep() {
        return step;
    }

    public boolean isNeedCheckQuestion() {
        return needCheckQuestion;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setNeedCheckQuestion(boolean needCheckQuestion) {
        this.needCheckQuestion = needCheckQuestion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
