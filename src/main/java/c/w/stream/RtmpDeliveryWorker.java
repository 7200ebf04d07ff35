/*
 * Pushes interleaved audio and video packets to an RTMP server on a pooled thread and moves
 * through a list of URLs after failures. startDelivery opens a session and connects to the URL at
 * currentIndex. Once connected, it loops deliverNext, which sends the queue head with the smaller
 * timestamp. enqueueVideo and enqueueAudio fill two concurrent queues only while started is true.
 * Audio is also held back until a flag-1 video packet has been delivered and has set
 * firstTimestamp. A failed send resets the worker, advances currentIndex and posts a Handler
 * message that calls startDelivery again with the same URLs.
 */
package c.w.stream;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.zalveren.deliver.RTMPDeliver;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmpDeliveryWorker {

    /**
     * These type codes go to RTMPDeliver.send. deliverNext polls the audio queue only for
     * TYPE_AUDIO, so any other type is polled from the video queue.
     */
    public static int TYPE_VIDEO = 9;
    public static int TYPE_AUDIO =  8;

    class DeliveryPacket{
        byte[] data;
        int type;//TYPE_VIDEO 或 TYPE_AUDIO
        long timestamp;
        /**
         * A packet with flag 1 can set firstTimestamp. flag > 0 also selects the 20 ms lateness
         * threshold instead of 10 ms.
         */
        int flag = 0;
        public DeliveryPacket(byte[] data, int type, long timestamp, int sequence, int flag){
            this.data = data;
            this.type = type;
            this.timestamp = timestamp;
            this.flag = flag;
        }
    }

    long lastTimestamp;
    long lastRenderTime;
    private long baseTime;
    private StreamPublisher.StatusListener callback;
    boolean running = false;
    private boolean started = false;
    /**
     * Guards only the sequence counter that both enqueue methods share.
     */
    private Object lock = new Object();
    private int sequence = 0;
    private ConcurrentLinkedQueue<DeliveryPacket> videoQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<DeliveryPacket> audioQueue = new ConcurrentLinkedQueue<>();
    private RTMPDeliver deliver = new RTMPDeliver();
    /**
     * Kept so the Handler can restart delivery with the same URL list after a failed session.
     */
    private List<String> pendingUrls = null;
    private int failCount = 0;

    private long totalFrames = 0;
    private long lateFrames = 0;
    private long sentFrames = 0;
    private long droppedFrames = 0;
    private int currentIndex = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is posted by the worker task after a failed send. startDelivery then submits
            // a fresh task.
            if (msg.what == 1) {
                startDelivery(pendingUrls);
            }
        }
    };

    private boolean canConnect(String url){
        // A connect result above zero counts as success. Zero or negative makes the task report
        // status 3 and never start sending.
        return deliver.connect(url) > 0;
    }
    private ExecutorService executor = Executors.newCachedThreadPool();

    //推送出队
    private int deliverNext(){
        DeliveryPacket audioPacket = audioQueue.peek();
        DeliveryPacket videoPacket = videoQueue.peek();

        DeliveryPacket pkt = null;
        // The smaller timestamp wins. On a tie video goes first, so audio 40 and video 40 sends
        // video.
        if (audioPacket != null && videoPacket != null) {
            if (audioPacket.timestamp < videoPacket.timestamp) {
                pkt = audioPacket;
            } else {
                pkt = videoPacket;
            }
        }
        // Covers the cases where one queue is empty. When both are empty, pkt stays null and the
        // call returns 0 at once.
        if (audioPacket == null) {
            pkt = videoPacket;
        }
        if (videoPacket == null) {
            pkt = audioPacket;
        }

        //发送
        if(pkt != null) {
            // Removes the peeked head from the queue it came from.
            if (pkt.type == TYPE_AUDIO) {
                audioQueue.poll();
            } else {
                videoQueue.poll();
            }

            //第一次传输记录时间戳
            if(firstTimestamp == 0){
                if(pkt.flag == 1){
                    firstTimestamp = pkt.timestamp;
                }
            }

            // Packets polled before firstTimestamp is set are discarded without being sent.
            if(firstTimestamp == 0)
                return 0;

            // The send time is relative to the first flag-1 packet: a first timestamp of 1000 and
            // a packet at 1040 give 40.
            int deliveryTime = (int)(pkt.timestamp - firstTimestamp);
            String msg = "deliverUnit: " + deliveryTime;
            long delayTime = System.currentTimeMillis();
            // A negative send result ends the session. It reports status 5, lets reset clear
            // running and started so the loop exits, sleeps 3 s and returns 1 so startDelivery
            // moves to the next URL.
            if (deliver.send(pkt.data, pkt.type, deliveryTime) < 0) {//中断

                failCount += 1;
                if(failCount >= 1){
                    failCount = 0;
                    if(callback != null){
                        callback.onStatus(5);
                    }
                    started = false;
                    reset();
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }
            if(pkt.type == TYPE_VIDEO) {
                totalFrames += 1;
                sentFrames += 1;
                if(pkt.flag > 0) {
                    if ((delayTime - System.currentTimeMillis()) > 20) {
                        lateFrames += 1;
                        droppedFrames += 1;
                    }
                }else{
                    if ((delayTime - System.currentTimeMillis()) > 10) {
                        lateFrames += 1;
                        droppedFrames += 1;
                    }
                }
            }
            // Pacing: 10 ms between sends while both queues hold packets, and 20 ms once either
            // queue is empty.
            long sleepTime = 10;
            if(audioQueue.size() == 0) {
                sleepTime =  20;
            }
            if(videoQueue.size() == 0) {
                sleepTime =  20;
            }

            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void enqueueVideo(byte[] data, int size, long timestamp, int flag){
        int seq = 0;
        if(!started)
            return;
        // The increment happens under lock so that concurrent producers get distinct sequence
        // numbers.
        synchronized (lock){
            sequence += 1;
            seq = sequence;
        }
        videoQueue.add(new DeliveryPacket(data, TYPE_VIDEO, timestamp,seq, flag));
    }

    public void enqueueAudio(byte[] data, int size, long timestamp){
        int seq = 0;
        if(!started)
            return;
        // Audio that arrives before the first flag-1 video packet has been delivered is dropped.
        if(firstTimestamp == 0)
            return;
        synchronized (lock){
            sequence += 1;
            seq = sequence;
        }
        audioQueue.add(new DeliveryPacket(data, TYPE_AUDIO, timestamp, seq, 0));
    }
    public boolean isRunning(){
        return started;
    }

    public void setCallback(StreamPublisher.StatusListener callback) {
        this.callback = callback;
    }

    public void setStartIndex(int startIndex) {
        this.currentIndex = startIndex;
    }

    public void startDelivery(final List<String> urls){
        running = true;
        pendingUrls = urls;

        final String url;
        // An empty list makes get throw IndexOutOfBoundsException. If currentIndex is past the
        // end, the last URL is used: with three URLs and index 5, the third URL is chosen.
        String lastUrl =  urls.get(urls.size() -1 );
        if(pendingUrls.size() > currentIndex){
            url = pendingUrls.get(currentIndex);
        }else{
            url = lastUrl;
        }
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                // The id from open() is released with close() when the session ends, whether or not
                // the connection had started.
                final int connectionId = deliver.open();
                // If reset cleared running before the task runs, no connect is attempted and the
                // session closes straight away.
                if(running) {
                    if (canConnect(url)) {
                        started = true;
                    } else {
                        if (callback != null) {
                            callback.onStatus(3);
                        }
                    }
                }
                if(started) {
                    if (callback != null) {
                        callback.onStatus(4);//连接成功
                    }
                }
                // The frame counters start from zero for each session.
                totalFrames = 0;
                lateFrames = 0;
                sentFrames = 0;
                droppedFrames = 0;

                int resetState = 0;
                while (running && started) {
                    resetState = deliverNext();
                }
                //结束所有执行
                deliver.close(connectionId);
                started = false;
                baseTime = 0;
                lastRenderTime = 0;
                lastTimestamp = 0;
                // Only a failed send (resetState 1) leads to a retry. A loop ended by an outside
                // reset, or a failed connect, posts nothing.
                if(resetState == 1){
                    // Status 6 is reported only when there are several URLs and currentIndex is
                    // already past the last one. Otherwise both branches add one to currentIndex:
                    // with three URLs, index 2 becomes 3 and the next failure reports 6. The
                    // restart message is posted in either case.
                    if(urls.size() > 1 && currentIndex > (urls.size() - 1) && callback != null){//判断所有流地址均推送失败
                        callback.onStatus(6);
                    }else{
                        if(currentIndex == (urls.size() - 1)){
                            currentIndex = (urls.size() - 1);
                            currentIndex += 1;
                        }else{
                            currentIndex += 1;
                        }
                    }
                    //重新推送
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private long firstTimestamp = 0;

    /**
     * Stops the delivery loop, empties both queues and zeroes the counters. firstTimestamp and
     * currentIndex keep their values.
     */
    public void reset(){
        sequence = 0;
        videoQueue.clear();
        audioQueue.clear();
        running = false;
        totalFrames = 0;
        lateFrames = 0;
        sentFrames = 0;
        droppedFrames = 0;
        started = false;
    }
}
