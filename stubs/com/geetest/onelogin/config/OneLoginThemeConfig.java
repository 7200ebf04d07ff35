// Stands in for Geetest OneLogin's OneLoginThemeConfig (com.geetest.onelogin.config): the look of
// the sign-in page. The stand-in page keeps whether the privacy box starts ticked, where the number
// and the one-tap button go (dp from the top, the button's size) and the button's word.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    private final boolean privacyState;
    public final int numberOffsetY, logBtnWidth, logBtnHeight, logBtnOffsetY;
    public final String logBtnText;

    OneLoginThemeConfig(Builder builder) {
        this.privacyState = builder.privacyState;
        numberOffsetY = builder.numberOffsetY;
        logBtnWidth = builder.logBtnWidth;
        logBtnHeight = builder.logBtnHeight;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnText = builder.logBtnText;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public static class Builder {
        private boolean privacyState;
        private int numberOffsetY = 312, logBtnWidth = 300, logBtnHeight = 48, logBtnOffsetY = 349;
        private String logBtnText = "One-tap login";

        /**
         * Ignores its arguments in this stub, as do the other setters with empty bodies; only the
         * number's and button's placement, the button text and the privacy box state are kept,
         * while the OneLogin builder applies each setting to the sign-in page.
         */
        public Builder setAuthNavReturnImgView(String img, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogoImgView(String img, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            numberOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnLayout(String img, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            logBtnWidth = width;
            logBtnHeight = height;
            logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            logBtnText = text;
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImg, String checkedImg, boolean privacyState, int width, int height) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyClauseText(String clauseNameOne, String clauseUrlOne, String clauseNameTwo,
                                            String clauseUrlTwo, String clauseNameThree, String clauseUrlThree) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(this);
        }
    }
}
