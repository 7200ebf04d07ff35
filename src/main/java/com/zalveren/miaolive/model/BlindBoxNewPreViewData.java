/*
 * Holds blind-box preview data: one card record and a list of gifts. Each GiftBean carries display
 * fields from the data, plus resultCount and animPosition, which have fixed starting values and
 * are meant to be changed while the preview is shown. Most numeric fields are boxed Integers, so
 * they can be null, and unboxing a null getter result into an int throws NullPointerException.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class BlindBoxNewPreViewData {

    private CardInfoBean cardInfo;
    private List<GiftBean> gift;

    public CardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    /**
     * Card record of the preview. updateTime is kept as a raw String and is never parsed here.
     */
    public static class CardInfoBean {

        private Integer cardId;
        private Integer cardNum;
        private String updateTime;
        private Integer useridx;

        public Integer getCardId() {
            return cardId;
        }

        public void setCardId(Integer cardId) {
            this.cardId = cardId;
        }

        public Integer getCardNum() {
            return cardNum;
        }

        public void setCardNum(Integer cardNum) {
            this.cardNum = cardNum;
        }



        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getUseridx() {
            return useridx;
        }

        public void setUseridx(Integer useridx) {
            this.useridx = useridx;
        }
    }

    /**
     * One gift that can appear in the preview, with its names, icons, price and removeNums.
     */
    public static class GiftBean {

        private String content;
        private String giftCartoon;
        private String iconCartoon;
        private Integer giftId;
        private String icon;
        private String name;
        private Integer price;
        private Integer removeNums;

        /**
         * Starts at 0 and changes only through setResultCount.
         */
        private int resultCount = 0;
        /**
         * Starts false. It is public, so code can change it directly as well as through
         * setAnimPosition.
         */
        public boolean animPosition = false;

        public boolean isAnimPosition() {
            return animPosition;
        }

        public void setAnimPosition(boolean animPosition) {
            this.animPosition = animPosition;
        }

        public int getResultCount() {
            return resultCount;
        }

        public void setResultCount(int resultCount) {
            this.resultCount = resultCount;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGiftCartoon() {
            return giftCartoon;
        }

        public void setGiftCartoon(String giftCartoon) {
            this.giftCartoon = giftCartoon;
        }

        public String getIconCartoon() {
            return iconCartoon;
        }

        public void setIconCartoon(String iconCartoon) {
            this.iconCartoon = iconCartoon;
        }

        public Integer getGiftId() {
            return giftId;
        }

        public void setGiftId(Integer giftId) {
            this.giftId = giftId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getRemoveNums() {
            return removeNums;
        }

        public void setRemoveNums(Integer removeNums) {
            this.removeNums = removeNums;
        }
    }
}
