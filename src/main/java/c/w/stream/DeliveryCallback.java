/*
 * Reports delivery progress as a delay in microseconds, and delivery errors as codes.
 */
package c.w.stream;

public interface DeliveryCallback {
    void onProgress(long delayMicros);
    void onDeliveryError(int error);
}
