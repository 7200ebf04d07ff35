/*
 * Static helper whose single method ignores its arguments and does nothing.
 */
package c.w.audio.event;

/**
 * VideoEventListener 回调的空实现，不做任何处理
 */
final public class VideoEventDispatcher {

    public static void dispatchUserEvent(
            VideoEventListener listener,
            int uid,
            int elapsed) {
    }


}
