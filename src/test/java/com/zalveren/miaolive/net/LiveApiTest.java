/*
 * Starts standin.ApiServer once for the class, then checks that LiveApi's follow calls change what
 * later reads return. Follow results are taken with MainLooper.first and profile reads with
 * blockingFirst. The room follow answers on the error path, so errorCode runs the call and returns
 * the message of the ParseException it ends with.
 */
package com.zalveren.miaolive.net;

import com.zalveren.miaolive.model.FollowCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.exception.ParseException;
import standin.ApiServer;

import static com.zalveren.miaolive.MainLooper.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** LiveApi calls go to the app's hosts (pointed at the stand-in server) and come back as the callers' models. */
@RunWith(RobolectricTestRunner.class)
public class LiveApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @Test
    public void aFollowIsKeptAndShowsInTheAnchorsProfile() throws Exception {
        FollowCode followed = first(LiveApi.followUser(1003, 1));
        assertEquals(1, followed.getFollowNum());
        assertEquals(1, LiveApi.getUserInfoWithPlatform(1003, 1).blockingFirst().getUserOther().getFansNum());

        // Action 2 undoes the follow: the follow count returns 0, and the anchor's fans count
        // drops back to 0.
        assertEquals(0, first(LiveApi.followUser(1003, 2)).getFollowNum());
        assertEquals(0, LiveApi.getUserInfoWithPlatform(1003, 1).blockingFirst().getUserOther().getFansNum());
    }

    @Test
    public void aRoomFollowAnswersWithTheResultCodeAsTheError() {
        // AbstractChatVideoRoom.followChatRoom reads 100 (followed) and 102 (followed already) off the error
        assertEquals("100", errorCode(() -> LiveApi.sendRoomAction(1, 5001).blockingFirst()));
        // Following the same room a second time gives 102, and getRoomInfo then reports
        // followState 1.
        assertEquals("102", errorCode(() -> LiveApi.sendRoomAction(1, 5001).blockingFirst()));
        assertEquals(1, LiveApi.getRoomInfo(5001).blockingFirst().followState);
    }

    private static String errorCode(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            // blockingFirst may rethrow the failure wrapped in a RuntimeException, so the cause is
            // checked first and the exception itself when there is no cause.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof ParseException) return cause.getLocalizedMessage();
            // Any other failure is rethrown, so the test fails with the real error instead of a
            // wrong code.
            throw e;
        }
        // A call that completes without an error counts as a failure here, because these room
        // follows are expected to answer only through the error.
        fail("no error");
        return null;
    }
}
