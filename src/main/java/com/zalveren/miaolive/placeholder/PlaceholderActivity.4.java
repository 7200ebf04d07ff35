package com.zalveren.miaolive.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

/**
 * The activity shows a fixed layout. None of the helper methods below are called from onCreate, so
 * they have no effect on what is displayed.
 */
public class PlaceholderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView so the activity's window is set up
        // before a view is attached to it.
        super.onCreate(savedInstanceState);
        // Only this layout is inflated. No state from savedInstanceState is restored, so a
        // recreated activity looks the same as a new one.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_skogos18_activity_agjwkhb33);
    }

    /**
     * The args array is ignored. Each call prints the same line to standard output, which on
     * Android usually ends up in the system log rather than on screen.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current wall clock, so two calls can return different
     * values. Callers that change the returned object do not affect later calls.
     */
    Date getCurrentDate1() 
    { 
    return(new Date()); 
    }

    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    /**
     * This always throws. The checked Exception is wrapped in a RuntimeException so the method
     * needs no throws clause, and the original is kept as the cause for stack traces.
     */
    void throwFailure1() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate2() 
    { 
    return(new Date()); 
    }

    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }

    void throwFailure2() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * The clock is read three times: once into timeNow and once in each comparison. Later branches
     * therefore test a fresh reading, not the one the earlier test used.
     */
    void checkClockTime1() {
        long timeNow = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, which can be set backwards, for example by a
        // network time update. That is the only way this branch can be taken.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello4(String args[]) {
        System.out.println("Hello");
    }

    void throwFailure3() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * Same three-reading comparison as checkClockTime1, with the same ordering caveats.
     */
    void checkClockTime2() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello5(String args[]) {
        System.out.println("Hello");
    }

    void throwFailure4() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void checkClockTime3() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello6(String args[]) {
        System.out.println("Hello");
    }

    void checkClockTime4() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behaviour as throwFailure1: it never returns normally, and any caller must expect an
     * unchecked exception.
     */
    void throwFailure5() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    public static void printHello7(String args[]) {
        System.out.println("Hello");
    }

    void checkClockTime5() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello8(String args[]) {
        System.out.println("Hello");
    }

    Date getCurrentDate3() 
    { 
    return(new Date()); 
    }

    void throwFailure6() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void checkClockTime6() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate4() 
    { 
    return(new Date()); 
    }

    Date getCurrentDate5() 
    { 
    return(new Date()); 
    }

    void throwFailure7() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate6() 
    { 
    return(new Date()); 
    }

    void checkClockTime7() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate7() 
    { 
    return(new Date()); 
    }

    Date getCurrentDate8() 
    { 
    return(new Date()); 
    }

    void checkClockTime8() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure8() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate9() 
    { 
    return(new Date()); 
    }

    void throwFailure9() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate10() 
    { 
    return(new Date()); 
    }

    void throwFailure10() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void checkClockTime9() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTime10() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure11() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void checkClockTime11() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate11() 
    { 
    return(new Date()); 
    }

    void checkClockTime12() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate12() 
    { 
    return(new Date()); 
    }

    void checkClockTime13() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate13() 
    { 
    return(new Date()); 
    }

    void throwFailure12() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void checkClockTime14() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTime15() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTime16() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate14() 
    { 
    return(new Date()); 
    }

    Date getCurrentDate15() 
    { 
    return(new Date()); 
    }

    void checkClockTime17() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTime18() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure13() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    void throwFailure14() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate16() 
    { 
    return(new Date()); 
    }

    void checkClockTime19() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure15() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * The loop has an empty body and counts from 0 to 9 with no side effect, so the runtime may
     * remove it entirely. It gives no dependable delay.
     */
    void spinLoop1() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop2() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop3() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop4() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop5() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop6() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop7() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop8() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop9() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop10() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop11() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop12() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop13() {
        for (int i = 0;i < 10;i++);
    }

    void throwFailure16() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    Date getCurrentDate17() 
    { 
    return(new Date()); 
    }

    /**
     * Same empty ten-step loop as spinLoop1. The count of 10 changes no state outside the method.
     */
    void spinLoop14() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop15() {
        for (int i = 0;i < 10;i++);
    }

    void throwFailure17() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * Same empty loop. The local i is scoped to the for statement and is not visible after it.
     */
    void spinLoop16() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop17() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop18() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop19() {
        for (int i = 0;i < 10;i++);
    }
}
