// Stands in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a parsed animation. The
// stand-in parser makes plain entities of one frame at 20 frames a second.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /**
     * Fixed here; SVGAPlayer reads the frame count and rate from the file.
     */
    final int frames = 1;
    final int fps = 20;
}
