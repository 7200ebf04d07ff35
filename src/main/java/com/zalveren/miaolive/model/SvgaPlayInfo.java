/*
 * Holds an SVGA play request whose fields carry Struct indexes 0 to 2, with the two strings given
 * lengths of 128 and 256. TYPE_SVGA is the type value 1, for comparison with getType.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

public class SvgaPlayInfo {

    @Struct(index = 0)
    private int type;
    /**
     * The length values in the Struct annotations are fixed per field, so a longer URL or content
     * string has to fit 128 or 256 respectively.
     */
    @Struct(index = 1, length = 128)
    private String svgaurl;
    @Struct(index = 2, length = 256)
    private String content;

    public static final int TYPE_SVGA = 0x01; //svga动画

    public String getContent() {
        return content;
    }

    public String getSvgaurl() {
        return svgaurl;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSvgaurl(String svgaurl) {
        this.svgaurl = svgaurl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
