package com.zalveren.miaolive.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import android.os.Parcel;

import com.tg.base.model.Advertisement;
import com.zalveren.miaolive.manager.AnchorEntry;
import com.zalveren.miaolive.manager.CatHouseIconManager;
import com.zalveren.miaolive.manager.CatHouseStatus;
import com.zalveren.miaolive.model.AddUserInfo;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.SparseArrayMap;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The display and input rules of the utilities the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void countsFromTenThousandShowInWanAndYiCutToOneDecimal() {
        assertEquals("9999", NumberFormatUtil.formatCount(null, 9999));
        assertEquals("1万", NumberFormatUtil.formatCount(null, 10000));
        assertEquals("1.2万", NumberFormatUtil.formatCount(null, 12345));
        assertEquals("9.9万", NumberFormatUtil.formatCoin(99999));
        assertEquals("1.2亿", NumberFormatUtil.formatNumber(null, 120000000L));
        assertEquals("33", NumberFormatUtil.formatPercent(1, 3));
        assertEquals("0", NumberFormatUtil.formatPercent(5, 0));
    }

    @Test
    public void countdownsAndDurations() {
        assertEquals("01:00", NumberFormatUtil.getTime(60, new StringBuffer()));
        assertEquals("1:02:05", NumberFormatUtil.getTime(3725, new StringBuffer()));
        assertEquals("62:05", TimeUtil.formatMinutesSecondsLong(3725));
        assertEquals("01:02:05", TimeUtil.formatTime(3725));
        Date date = TimeUtil.parseDate("2024-03-05 08:09:10");
        assertEquals(date, TimeUtil.parseDate(String.valueOf(date.getTime())));
        assertNull(TimeUtil.parseDate("yesterday"));
    }

    @Test
    public void phoneAndPasswordChecks() {
        assertTrue(NumberFormatUtil.isPhoneNumber("138 0000 0000"));
        assertFalse(NumberFormatUtil.isPhoneNumber("2380000000"));
        assertEquals("138 0000 0000", NumberFormatUtil.formatPhoneNumber("13800000000"));
        assertEquals("138****5678", CommonUtils.maskPhone("13812345678"));
        assertTrue(NumberFormatUtil.isPureNumber("123456"));
        assertFalse(NumberFormatUtil.isPureNumber("abc123"));
        assertTrue(IdCardUtil.isValid("11010519491231002X"));
        assertFalse(IdCardUtil.isValid("110105194912310021"));
        assertFalse(IdCardUtil.isValid("110105194913310028"));
    }

    @Test
    public void clickThrottleLetsOneTapThroughPerHalfSecond() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(ClickThrottle.isFastClickDefault());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ClickThrottle.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertFalse(ClickThrottle.isFastDoubleClick());
        assertTrue(ClickThrottle.isWithinInterval(500L));
    }

    @Test
    public void hideEventsSetTheIdentityAndEntranceBits() {
        RoomInvisible event = new RoomInvisible();
        event.setRoominvisible(1);
        event.setEnterinvisible(-1);
        int hidden = RoomVisibility.computeVisibility(8, event);
        assertEquals(9, hidden);
        assertTrue(RoomVisibility.isBit2OrBit0Set(0, hidden));
        assertTrue(RoomVisibility.isBit3OrBit1Set(0, hidden));
        assertTrue(RoomVisibility.isHidden(0, "4"));
        event.setRoominvisible(0);
        event.setEnterinvisible(0);
        assertEquals(0, RoomVisibility.computeVisibility(hidden, event));
        assertFalse(RoomVisibility.isBit2OrBit0Set(0, ""));
    }

    @Test
    public void adGivesItsBigPictureAlsoAfterParcelling() {
        Advertisement ad = new Advertisement();
        ad.setSmallPic("small.png");
        ad.setBigPic("big.png");
        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("big.png", ad.getBigPic());
        assertEquals("big.png", Advertisement.CREATOR.createFromParcel(parcel).getBigPic());
        parcel.recycle();
    }

    @Test
    public void savedLoginsSortOldestFirst() {
        AddUserInfo older = new AddUserInfo();
        older.setCreateTime(1698659000000L);
        AddUserInfo newer = new AddUserInfo();
        newer.setCreateTime(1698660000000L);
        List<AddUserInfo> users = new ArrayList<>(List.of(newer, older));
        Collections.sort(users);
        assertEquals(List.of(older, newer), users);
    }

    @Test
    public void beautyValuesAsSparseArrayLeaveOutARemovedKey() {
        SparseArrayMap map = new SparseArrayMap();
        map.put(1, 0.75f);
        map.put(4, 0.8f);
        map.getSparseArray();
        map.remove(1);
        assertEquals(1, map.getSparseArray().size());
        assertNull(map.getSparseArray().get(1));
    }

    @Test
    public void aDownloadedArchiveThatCannotBeReadIsNotTakenAsUnpacked() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unzip");
        File good = new File(dir, "good.zip");
        dir.mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(good))) {
            out.putNextEntry(new ZipEntry("icon.webp"));
            out.write(new byte[]{1, 2, 3});
        }
        boolean[] done = {false};
        FileUtils.unzipWithCallback(good.getPath(), dir.getPath() + "/", () -> done[0] = true);
        assertTrue(done[0]);
        assertEquals(3, new File(dir, "icon.webp").length());
        // a download cut short: not an archive at all
        File cut = new File(dir, "cut.zip");
        try (FileOutputStream out = new FileOutputStream(cut)) {
            out.write("PK not a zip".getBytes());
        }
        done[0] = false;
        FileUtils.unzipWithCallback(cut.getPath(), dir.getPath() + "/", () -> done[0] = true);
        assertFalse(done[0]);
    }

    @Test
    public void catHouseIconsAskedForBeforeTheirArchiveIsUnpackedAreNone() {
        CatHouseIconManager icons = CatHouseIconManager.instance;
        assertTrue(icons.loadIconsByType(1, 2).isEmpty());
        assertNull(icons.findIconFile(new CatHouseStatus(7, 0, 2, 0)));
        assertFalse(icons.findEffectFile(new AnchorEntry(7, 1, 0, ""), 2).getName().endsWith("webp"));
    }
}
