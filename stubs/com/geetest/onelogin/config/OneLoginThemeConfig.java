// Stands in for Geetest OneLogin's OneLoginThemeConfig (com.geetest.onelogin.config): the look of
// the sign-in page. The stand-in page is never drawn; it keeps only whether the privacy box starts
// ticked.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    private final boolean privacyState;

    OneLoginThemeConfig(boolean privacyState) {
        this.privacyState = privacyState;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public static class Builder {
        private boolean privacyState;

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
            return this;
        }

        public Builder setLogBtnLayout(String img, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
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
            return new OneLoginThemeConfig(privacyState);
        }
    }
}
