/*
 * Gson-mapped record of three strings. agentBillId and agentId bind to the snake_case keys
 * agent_bill_id and agent_id, while token binds to the key "token" under Gson's default naming.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class OrderHeepay {

    @SerializedName("agent_bill_id")
    private String agentBillId;
    @SerializedName("agent_id")
    private String agentId;
    private String token;

    public String getAgentBillId() {
        return agentBillId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getToken() {
        return token;
    }

    public void setAgentBillId(String agentBillId) {
        this.agentBillId = agentBillId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
