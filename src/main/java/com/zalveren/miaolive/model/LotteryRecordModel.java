/*
 * Holds one page of lottery records: the rows in result, plus the page size, total count and total
 * pages reported with them. Each row is a ResultBean with the same fields as the rows in
 * LotteryCenterModel, but it is a separate class that implements Serializable.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;
import java.util.List;

public class LotteryRecordModel implements Serializable {

    /**
     * The three paging numbers are stored as given, and nothing here checks that they agree; for
     * example, 45 records at 20 per page would mean 3 pages.
     */
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Null until set or deserialized; this class does not tie its size to pageSize.
     */
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ResultBean implements Serializable {

        private String create_At;
        private String limitTime;
        private int lot_Id;
        private String nickName;
        private int reward_Amount;
        private int reward_Type;
        private int rowNo;
        private int status;

        public String getCreate_At() {
            return create_At;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public int getLot_Id() {
            return lot_Id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getReward_Amount() {
            return reward_Amount;
        }

        public int getReward_Type() {
            return reward_Type;
        }

        public int getRowNo() {
            return rowNo;
        }

        public int getStatus() {
            return status;
        }

        public void setCreate_At(String create_At) {
            this.create_At = create_At;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
        }

        public void setLot_Id(int lot_Id) {
            this.lot_Id = lot_Id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReward_Amount(int reward_Amount) {
            this.reward_Amount = reward_Amount;
        }

        public void setReward_Type(int reward_Type) {
            this.reward_Type = reward_Type;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
