package com.zalveren.miaolive.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

/**
 * This activity only inflates a fixed layout in onCreate. The other members are not called from
 * within this class, and each one is self-contained, with no shared fields or state.
 */
public class PlaceholderActivity extends Activity {

    /**
     * The args parameter is never read, so any array, or null, gives the same single "Hello" line
     * on standard output.
     */
    public static void printHello01(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello02(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello03(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello04(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello05(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello06(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello07(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello08(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello09(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each call returns a new Date holding the current wall-clock time at millisecond precision.
     * Callers get a distinct object every time, so changing one returned value does not affect
     * later calls.
     */
    Date createDate01() {
        return new Date();
    }

    /**
     * Prints exactly one of three lines, depending on how later clock reads compare with the
     * first. The outcome depends on timing and is not deterministic.
     */
    void checkClockMonotonic01() {
        long first = System.currentTimeMillis();
        // Each condition reads the clock again, so the first test compares a later reading with
        // first, and the equality test compares a third reading. On a wall clock that is set back
        // between reads, the first branch can be taken.
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date of the current time on every call, like the first variant.
     */
    Date createDate02() {
        return new Date();
    }

    void throwWrappedFailure01() {
        try {
            // The checked exception is always thrown and caught right away. The method therefore
            // always ends by throwing a RuntimeException whose cause carries the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as the cause while letting the method omit a throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    Date createDate03() {
        return new Date();
    }

    /**
     * Same as the first wrapped-failure variant: it always throws a RuntimeException wrapping an
     * Exception with the message "Failed".
     */
    void throwWrappedFailure02() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate04() {
        return new Date();
    }

    Date createDate05() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as the first variant, with the same dependence on separate
     * clock reads.
     */
    void checkClockMonotonic02() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonic03() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate06() {
        return new Date();
    }

    void throwWrappedFailure03() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonic04() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure04() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate07() {
        return new Date();
    }

    void throwWrappedFailure05() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonic05() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate08() {
        return new Date();
    }

    void checkClockMonotonic06() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate09() {
        return new Date();
    }

    void throwWrappedFailure06() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate10() {
        return new Date();
    }

    void checkClockMonotonic07() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonic08() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate11() {
        return new Date();
    }

    Date createDate12() {
        return new Date();
    }

    void checkClockMonotonic09() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView, because Activity requires onCreate
        // to reach super before the window is used.
        super.onCreate(savedInstanceState);
        // The layout is fixed at compile time from the generated R class. Renaming the layout
        // resource breaks this reference at build time.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_osehau20_activity_acerbtb45);
    }

    void throwWrappedFailure07() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure08() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate13() {
        return new Date();
    }

    void checkClockMonotonic10() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure09() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate14() {
        return new Date();
    }

    void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonic11() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockMonotonic12() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate15() {
        return new Date();
    }

    void throwWrappedFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockMonotonic13() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate16() {
        return new Date();
    }

    void checkClockMonotonic14() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop01() {
        // The loop body is empty, so the loop has no observable effect. The counter runs from 0 to
        // 9, giving ten iterations, and ends at 10.
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Same ten-iteration empty loop as the first variant, with no effect.
     */
    void spinLoop02() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop03() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop04() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop05() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop06() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop07() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop08() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop09() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop10() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop11() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop12() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop13() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop14() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop15() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop16() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop17() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop18() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop19() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop20() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void spinLoop21() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }
}
