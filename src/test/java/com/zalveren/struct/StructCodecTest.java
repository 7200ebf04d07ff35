/*
 * Checks StructCodec's byte layout against the app's models. Every model class the parser registry
 * lists must decode what the codec encoded from its @Struct fields. Hand-built records then check
 * byte order, fixed UTF-8 slots, a byte-counted string at the end, and a run of struct records
 * read back one by one. setUp installs the registry as the codec's handler before each test.
 */
package com.zalveren.struct;

import com.zalveren.miaolive.ModelParserRegistry;
import com.zalveren.miaolive.model.MultiGift;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomNotice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StructCodecTest {

    @Before
    public void setUp() {
        StructCodec.setHandler(new ModelParserRegistry());
    }

    /** The @Struct rules (index order, superclass first, slot widths) agree with every parser the registry names. */
    @Test
    public void everyRegisteredModelParsesWhatTheCodecWroteFromItsStructFields() throws Exception {
        // The registry's private static parsers map is read by reflection, and its keys are the
        // model classes to check.
        Field parsers = ModelParserRegistry.class.getDeclaredField("parsers");
        parsers.setAccessible(true);
        for (Class<?> type : ((Map<Class<?>, ?>) parsers.get(null)).keySet()) {
            Object bean = type.getDeclaredConstructor().newInstance();
            List<Field> fields = new ArrayList<>();
            // Collects @Struct fields from the class up through its superclasses. The list order
            // does not matter, because each field is compared on its own afterwards.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Struct.class)) fields.add(field);
                }
            }
            // Each field gets a value made distinct by its position, so two fields swapped by the
            // codec fail. Ints get 3, 6, 9 and so on; longs start at 100,000,000,000, past the int
            // range, so a long cut to four bytes fails; floats get a half; everything else gets a
            // short string.
            int n = 0;
            for (Field field : fields) {
                field.setAccessible(true);
                Class<?> t = field.getType();
                n++;
                if (t == int.class || t == Integer.class) field.set(bean, n * 3);
                else if (t == long.class || t == Long.class) field.set(bean, n * 100_000_000_000L);
                else if (t == float.class || t == Float.class) field.set(bean, n + 0.5f);
                else field.set(bean, "s" + n);
            }
            // Encoded, then decoded through the class. The assertion message names the class and
            // field whose values differ.
            Object back = StructCodec.decode(StructCodec.encode(bean), type);
            for (Field field : fields) {
                assertEquals(type.getSimpleName() + "." + field.getName(), field.get(bean), field.get(back));
            }
        }
    }

    @Test
    public void valuesGoInArgumentOrderLittleEndianWithFixedUtf8Slots() {
        // An int and a long take 4 and 8 bytes, little-endian, and each FixedString fills exactly
        // its slot. The list's ints follow with no count, and null writes four zero bytes: 32
        // bytes in all.
        byte[] bytes = StructCodec.encodeValues(7, 9L, new FixedString("h\u00e9llo", 4), new FixedString("ab", 4),
                Arrays.asList(1, 2), null);
        // héllo is six UTF-8 bytes, with é taking C3 A9, so its 4-byte slot keeps h, é and l; ab
        // is padded with zeros.
        assertArrayEquals(new byte[]{7, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0, 'h', (byte) 0xC3, (byte) 0xA9, 'l',
                'a', 'b', 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0}, bytes);
        // Reading stops at the slot's end or at its zero padding.
        assertEquals("h\u00e9l", ByteUtils.readString(bytes, 12, 4));
        assertEquals("ab", ByteUtils.readString(bytes, 16, 4));
        // a slot that cuts a character in two reads back with a replacement for the cut part
        assertEquals("\ufffd", ByteUtils.readString(StructCodec.encodeValues(new FixedString("\u00e9", 1)), 0, 1));
    }

    /** Message 1073 as VoiceRoomSettingVM.setRoomNotice sends it: the length-0 notice takes the rest. */
    @Test
    public void byteCountedStringAtTheEndTakesTheRestOfTheRecord() {
        String content = "\u516c\u544a notice";
        // The two escaped characters take three UTF-8 bytes each and " notice" takes seven, so the
        // length is 13.
        int length = content.getBytes().length;
        // Room 12, server 3, a 64-byte title and the length are followed by the notice in a slot
        // of exactly its length.
        byte[] bytes = StructCodec.encodeValues(12, 3, new FixedString("Title", 64), length, new FixedString(content, length));

        VoiceRoomNotice notice = StructCodec.decode(bytes, VoiceRoomNotice.class);
        assertEquals(12, notice.roomId);
        assertEquals("Title", notice.getTitle());
        assertEquals(13, notice.getContentLength());
        assertEquals(content, notice.getNotice());
    }

    /** The multi-gift packet of TopLayerFragmentImpl: two ints, then one MultiGift struct after another. */
    @Test
    public void arrayOfStructsSplitsBackIntoItsRecords() {
        // Two 4-byte ints lead, and each MultiGift adds 12 bytes: 8 + 2 × 12 = 32.
        byte[] bytes = ByteUtils.mergeBytes(ByteUtils.intToBytes(5), ByteUtils.intToBytes(6));
        for (MultiGift gift : Arrays.asList(new MultiGift(101, 2, 0), new MultiGift(102, 10, 1))) {
            bytes = ByteUtils.mergeBytes(bytes, StructCodec.encode(gift));
        }
        assertEquals(8 + 2 * 12, bytes.length);

        List<MultiGift> gifts = new ArrayList<>();
        byte[] unit = new byte[12];
        // The loop ends when copyBytes has no 12 bytes left at the offset: offsets 8 and 20
        // succeed and 32 does not. The one buffer is reused for every record.
        for (int i = 0; ByteUtils.copyBytes(bytes, 8 + i * 12, unit, 0, 12); i++) {
            gifts.add(StructCodec.decode(unit, MultiGift.class));
        }
        // The decoded gifts equal the originals, in the same order.
        assertEquals(Arrays.asList(new MultiGift(101, 2, 0), new MultiGift(102, 10, 1)), gifts);
    }
}
