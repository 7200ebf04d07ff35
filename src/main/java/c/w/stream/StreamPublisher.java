/*
 * Declares only the listener through which push status codes are reported as plain ints.
 */
package c.w.stream;

/**
 * 推流发布者
 */
public class StreamPublisher {

    /**
     * Push status: 3 connecting failed, 4 connected, 5 the connection broke, 6 every push address
     * failed, so new addresses must be requested.
     */
    public interface StatusListener {
        void onStatus(int status);
    }
}
