/*
 * Wraps one page of prize records under a data object: DataBean carries the paging totals and the
 * list, and each ResultBean is one record. The class holds no logic, so the paging values are
 * exactly what was set and are never checked against the list.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class PrizeRecordList {

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * getResult returns this same list object, not a copy, so changes made through it alter
         * this bean. It is null until setResult is called.
         */
        private List<ResultBean> result;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * create_At is kept as text; no date parsing happens in this class.
             */
            private String create_At;
            /**
             * lot_Id, reward_Amount, reward_Type, rowNo and status are plain ints with no range
             * checks and no mapping to named values here.
             */
            private int lot_Id;
            private String nickName;
            private int reward_Amount; //兑换的金额
            private int reward_Type;  //兑换类型
            private int rowNo;  //序号
            private int status; //兑换状态

            public String getCreate_At() {
                return create_At;
            }

            public void setCreate_At(String create_At) {
                this.create_At = create_At;
            }

            public int getLot_Id() {
                return lot_Id;
            }

            public void setLot_Id(int lot_Id) {
                this.lot_Id = lot_Id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getReward_Amount() {
                return reward_Amount;
            }

            public void setReward_Amount(int reward_Amount) {
                this.reward_Amount = reward_Amount;
            }

            public int getReward_Type() {
                return reward_Type;
            }

            public void setReward_Type(int reward_Type) {
                this.reward_Type = reward_Type;
            }

            public int getRowNo() {
                return rowNo;
            }

            public void setRowNo(int rowNo) {
                this.rowNo = rowNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
