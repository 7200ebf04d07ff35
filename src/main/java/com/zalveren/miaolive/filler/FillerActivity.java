/*
 * An Android Activity whose one lifecycle hook, onCreate, inflates a layout as the screen content.
 * Everything else is a set of helpers that share no fields and do not call one another, so they
 * can run in any order. The static helpers print "Hello" and ignore their array argument. Of the
 * rest, some return a new Date for the current moment, some always throw a RuntimeException
 * wrapping a checked Exception, some compare successive System.currentTimeMillis readings and
 * print one of three messages, and some run an empty ten-step loop. Private onCreate2 to onCreate5
 * each repeat the super call and set a different layout.
 */
package com.zalveren.miaolive.filler;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

/**
 * Extends android.app.Activity directly and declares no fields, so no helper below can affect
 * another through shared state, and an instance carries nothing beyond what the framework gives
 * it.
 */
public class FillerActivity extends Activity {

    /**
     * Static, so it runs without an Activity instance and before or without onCreate. args is
     * never read, so null, an empty array and a filled array all give the same result: one "Hello"
     * line on System.out, which Android routes to logcat.
     */
    public static void sayHelloOne(String[] args) {
        // println appends the line separator, so each call produces exactly one complete output
        // line.
        System.out.println("Hello");
    }

    /**
     * Same contract as sayHelloOne. It touches no static state, so calls from several threads are
     * independent apart from their lines interleaving on the shared System.out stream.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Output does not depend on the argument: passing a non-empty array changes nothing, because
     * the parameter is never read.
     */
    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Has no guard against repeated calls, so n calls print n lines. Nothing is counted or
     * remembered between calls.
     */
    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same single-line print. It neither returns a value nor throws, so callers have nothing to
     * check afterwards.
     */
    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical in effect to the other static print methods in this group; any one of them can
     * replace another without a visible difference.
     */
    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the fixed text "Hello" and nothing derived from input, so a caller cannot influence
     * its output.
     */
    public static void sayHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFourteen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFifteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Declared ahead of sayHelloSeventeen and sayHelloSixteen. Member order in the source has no
     * effect on behaviour, because none of these methods depends on another.
     */
    public static void sayHelloEighteen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventeen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSixteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of this static group. Like the others, it needs no Activity lifecycle to have run,
     * since it reads no instance state.
     */
    public static void sayHelloNineteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date set to System.currentTimeMillis() at construction, so two
     * results are always distinct objects. They compare equal only when both calls fall in the
     * same millisecond. Date is mutable, so a caller that changes the returned value affects only
     * its own copy.
     */
    Date currentDateOne() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception thrown inside the try is caught at once and
     * rethrown as an unchecked RuntimeException, which is why the method needs no throws clause
     * and callers are not forced to handle it.
     */
    void throwWrappedFailureOne() {
        try {
            // The throw is unconditional, so control always passes straight to the catch block
            // below.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original Exception, with its "Failed" message and
            // its stack trace, reachable through getCause(). The wrapper's own message becomes the
            // cause's toString(), "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the wall clock up to three times and prints exactly one of three lines.
     * currentTimeMillis follows the adjustable system clock, so only a clock change between reads
     * can make the first branch fire.
     */
    void checkClockDirectionOne() {
        // Reference reading in milliseconds since the Unix epoch. Both comparisons below are made
        // against this value.
        long start = System.currentTimeMillis();

        // Each comparison takes a fresh reading rather than reusing one. Example: start = 1000,
        // first re-read 1000 (not less), second re-read 1001 (not equal); neither test matches,
        // and the forward message prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the second re-read lands in the same millisecond as start. This is
            // common, because two back-to-back calls usually take far less than a millisecond.
            System.out.println("Time stood still!");
        } else {
            // Covers every case the tests above reject, including a second re-read below start
            // after a first re-read that was not below it.
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same throw-and-wrap as throwWrappedFailureOne. A caller that wants to carry on must catch
     * RuntimeException or a supertype. Otherwise the exception propagates, and an uncaught
     * exception on the main thread ends the app process.
     */
    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The void return type is never observed, since every path ends in a throw.
     */
    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDateOne. The time is fixed when the Date is built, not when the caller later
     * reads it.
     */
    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Repeats checkClockDirectionOne's logic. Results can differ from run to run, because each run
     * takes its own readings.
     */
    void checkClockDirectionTwo() {
        long start = System.currentTimeMillis();

        // With start = 5000 and the clock stepped back to 4990 before this read, 4990 < 5000, so
        // the first message prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Always throws. The stack trace of the wrapped Exception points into this method, which helps
     * tell the many identical thrower methods apart in logs.
     */
    void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison. Only one line prints per call, chosen by the first test that
     * matches.
     */
    void checkClockDirectionThree() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * catch (Exception e) would also catch unchecked exceptions, but the try block throws only the
     * checked Exception created on the line below.
     */
    void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one line and returns. No reading is kept, so a later call has nothing to compare
     * against.
     */
    void checkClockDirectionFour() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Unconditional failure. Wrapping changes only the exception type the caller sees; the
     * "Failed" detail survives as the cause's message.
     */
    void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like every other wrapper-throwing method here. Each call creates two new exception
     * objects and fills in a stack trace.
     */
    void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No state is changed before the throw, so a caught failure leaves the Activity exactly as it
     * was.
     */
    void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call. Repeated calls are independent and produce identical exception chains
     * apart from their stack traces.
     */
    void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses millisecond wall-clock time, so the equal case is the usual outcome on a fast device,
     * and backward movement needs a clock adjustment.
     */
    void checkClockDirectionFive() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The RuntimeException's getMessage() is "java.lang.Exception: Failed", and
     * getCause().getMessage() is "Failed".
     */
    void throwWrappedFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock check. Nothing is returned, so the outcome is visible only in the printed line.
     */
    void checkClockDirectionSix() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Example trace: start = 2000, first re-read 2000, second re-read 2000, so the equal branch
     * prints "Time stood still!".
     */
    void checkClockDirectionSeven() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Example trace: start = 2000, first re-read 2001, second re-read 2002, so the forward message
     * prints.
     */
    void checkClockDirectionEight() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Fails unconditionally. Neither the Activity nor any static value is touched before the
     * throw.
     */
    void throwWrappedFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date for the current instant. Nothing holds a reference to it after
     * return.
     */
    Date currentDateThree() {
        return new Date();
    }

    /**
     * The system calls this when the Activity is created. savedInstanceState is null on a fresh
     * start and holds saved state after a recreation; this code only forwards it to super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here; the framework throws SuperNotCalledException if an
        // Activity's onCreate skips the super call.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window content. R.layout constants are
        // generated at build time, so a removed layout fails compilation rather than at run time.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_hsyfsr17_activity_apdafk10);
    }

    /**
     * Throws on every call, like throwWrappedFailureOne, and leaves no partial state behind.
     */
    void throwWrappedFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call yields a separate object, so comparing two results with == is always false, even
     * within one millisecond. equals compares the stored milliseconds instead.
     */
    Date currentDateFour() {
        return new Date();
    }

    /**
     * Never completes normally; code written after a call to it in the same block runs only if the
     * caller catches the RuntimeException.
     */
    void throwWrappedFailureThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date's value is milliseconds since the epoch. toString() renders it in the device's default
     * time zone, so printed forms vary by device while the stored value does not.
     */
    Date currentDateFive() {
        return new Date();
    }

    /**
     * Same three-reading check, printing exactly one line per call.
     */
    void checkClockDirectionNine() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The second and third readings are taken only when the earlier tests fail, so a call reads
     * the clock two or three times.
     */
    void checkClockDirectionTen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Unconditional wrapped failure with "Failed" as the cause's message.
     */
    void throwWrappedFailureFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current moment. Nothing is cached, so successive calls can return later times.
     */
    Date currentDateSix() {
        return new Date();
    }

    /**
     * Each call allocates an Exception and a RuntimeException, and both capture a full stack
     * trace.
     */
    void throwWrappedFailureFifteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The check compares wall-clock readings, not elapsed time, so it reports on clock adjustments
     * as much as on the passage of time.
     */
    void checkClockDirectionEleven() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * New Date per call, set at construction.
     */
    Date currentDateSeven() {
        return new Date();
    }

    /**
     * Independent of currentDateSeven. Neither method shares an instance with the other.
     */
    Date currentDateEight() {
        return new Date();
    }

    /**
     * Returns a fresh mutable Date, so callers may change it without effect on later results.
     */
    Date currentDateNine() {
        return new Date();
    }

    /**
     * Throws RuntimeException wrapping Exception("Failed"). There is no path that returns
     * normally.
     */
    void throwWrappedFailureSixteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same failure shape as throwWrappedFailureSixteen; the chain is two levels deep, with the
     * RuntimeException on top and its Exception cause beneath.
     */
    void throwWrappedFailureSeventeen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three messages. The line goes to System.out and is not returned.
     */
    void checkClockDirectionTwelve() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Example trace: start = 7000, first re-read 6999 after a clock step back, so the travelling
     * message prints and no further reading is taken.
     */
    void checkClockDirectionThirteen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same logic as the other clock checks, with no input and no stored result.
     */
    void checkClockDirectionFourteen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Always throws. The cause is reachable through getCause(), and the wrapper adds no further
     * detail.
     */
    void throwWrappedFailureEighteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Date reflects the moment of construction inside this call.
     */
    Date currentDateTen() {
        return new Date();
    }

    /**
     * Three possible outputs, chosen by two comparisons against fresh readings; see
     * checkClockDirectionOne for the order in which they are tested.
     */
    void checkClockDirectionFifteen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Returns the current moment as a new Date.
     */
    Date currentDateEleven() {
        return new Date();
    }

    /**
     * Declared before checkClockDirectionSixteen. Order is irrelevant, since the methods are
     * independent.
     */
    void checkClockDirectionSeventeen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Same wall-clock comparison. Nothing it prints depends on earlier calls.
     */
    void checkClockDirectionSixteen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Last Date helper in this group; it behaves like currentDateOne.
     */
    Date currentDateTwelve() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, ten iterations in all. It produces no result and
     * changes no state, so it has no observable effect, and i is discarded on return.
     */
    void spinEmptyLoopOne() {
        // The bound is fixed at 10, so the work does not vary with any input.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop. It does not sleep, yield or block the thread.
     */
    void spinEmptyLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs the loop and returns at once. Calling it from the main thread costs only a handful of
     * increments.
     */
    void spinEmptyLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Identical to spinEmptyLoopOne; removing a call to it would change no output.
     */
    void spinEmptyLoopNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopEleven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopTwelve() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinEmptyLoopThirteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of this loop group: ten empty iterations, no side effects.
     */
    void spinEmptyLoopFourteen() {
        for (int i = 0; i < 10; i++) {
        }
    }


  /**
   * Static print of "Hello". args is unread, so null is accepted.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Same output as printHello1; the method keeps no count of calls.
   */
  public static void printHello2(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello3(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello4(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello5(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Prints one line and returns. It needs no Activity instance.
   */
  public static void printHello6(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello7(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello8(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello9(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello10(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Same single print, with output independent of the argument.
   */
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

  public static void printHello17(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Last of the numbered printHello methods, with the same contract as printHello1.
   */
  public static void printHello18(String[] args) {
    System.out.println("Hello");
  }

  /**
   * New Date for the instant of the call, distinct from every earlier result.
   */
  Date getCurrentDate1() {
    return new Date();
  }

  /**
   * Reads the clock into startTime, then compares up to two further readings. Exactly one message
   * prints.
   */
  void checkTimeDirection1() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Throws RuntimeException with cause Exception("Failed") on every call. The unchecked wrapper
   * means callers need no throws clause.
   */
  void throwAndWrap1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same as throwAndWrap1. No cleanup is needed, because nothing is acquired before the throw.
   */
  void throwAndWrap2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwAndWrap3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwAndWrap4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwAndWrap5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwAndWrap6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Numbered 13 but placed between 6 and checkTimeDirection2. Numbering and placement have no
   * effect on behaviour.
   */
  void throwAndWrap13() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-reading comparison as checkTimeDirection1.
   */
  void checkTimeDirection2() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date. Callers that need one shared instant must keep a single result, since two
   * calls can differ by a millisecond or more.
   */
  Date getCurrentDate2() {
    return new Date();
  }

  Date getCurrentDate3() {
    return new Date();
  }

  Date getCurrentDate4() {
    return new Date();
  }

  /**
   * Prints exactly one of three lines, based on fresh currentTimeMillis readings.
   */
  void checkTimeDirection3() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate5() {
    return new Date();
  }

  Date getCurrentDate6() {
    return new Date();
  }

  /**
   * Unconditional wrapped failure; the cause's stack trace starts inside this method.
   */
  void throwAndWrap8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwAndWrap9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Example: startTime = 300, next reading 300, the one after 300, so "Time stood still!" prints.
   */
  void checkTimeDirection4() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Throws on every call; a caller's catch of RuntimeException sees the Exception as its cause.
   */
  void throwAndWrap10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call returns an independent Date.
   */
  Date getCurrentDate7() {
    return new Date();
  }

  Date getCurrentDate8() {
    return new Date();
  }

  void throwAndWrap11() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same clock comparison; it returns nothing.
   */
  void checkTimeDirection5() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate9() {
    return new Date();
  }

  /**
   * Private and not an override, so lifecycle dispatch, which calls onCreate, does not reach it.
   * Calling it from inside this class would run super.onCreate a second time on the same instance.
   */
  private void onCreate2(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces whatever content view was set before with this other layout.
    setContentView(R.layout.lingdang_com_zalveren_miaolive_hsyfsr17_activity_ziklpdc55);
  }

  /**
   * Throws RuntimeException wrapping Exception("Failed").
   */
  void throwAndWrap12() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date getCurrentDate10() {
    return new Date();
  }

  /**
   * Declared after throwAndWrap12 despite the lower number. Behaviour is identical to
   * throwAndWrap1.
   */
  void throwAndWrap7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Three-way clock comparison, printing one line.
   */
  void checkTimeDirection6() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally.
   */
  void throwAndWrap14() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same logic as checkTimeDirection1, with independent readings on each call.
   */
  void checkTimeDirection7() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate11() {
    return new Date();
  }

  /**
   * Example: startTime = 900, next reading 901, then 902, so the forward message prints.
   */
  void checkTimeDirection8() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate12() {
    return new Date();
  }

  /**
   * Always throws. The message chain is "java.lang.Exception: Failed" on the wrapper and "Failed"
   * on the cause.
   */
  void throwAndWrap16() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * New Date per call, mutable and owned by the caller.
   */
  Date getCurrentDate13() {
    return new Date();
  }

  Date getCurrentDate14() {
    return new Date();
  }

  void throwAndWrap15() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date getCurrentDate15() {
    return new Date();
  }

  /**
   * Same three-reading check.
   */
  void checkTimeDirection9() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  Date getCurrentDate16() {
    return new Date();
  }

  Date getCurrentDate17() {
    return new Date();
  }

  Date getCurrentDate18() {
    return new Date();
  }

  Date getCurrentDate19() {
    return new Date();
  }

  /**
   * Unconditional wrapped failure.
   */
  void throwAndWrap17() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date getCurrentDate20() {
    return new Date();
  }

  void throwAndWrap18() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Last numbered Date helper; it returns the current moment.
   */
  Date getCurrentDate21() {
    return new Date();
  }

  /**
   * Ten empty iterations with no effect. The loop variable is local.
   */
  void runEmptyLoop1() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop2() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop3() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop4() {
    for(int i = 0; i<10; i++) {

    }
  }

  /**
   * Same empty loop; it neither blocks nor waits.
   */
  void runEmptyLoop5() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop6() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop7() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop8() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop9() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop10() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop11() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop12() {
    for(int i = 0; i<10; i++) {

    }
  }

  void runEmptyLoop13() {
    for(int i = 0; i<10; i++) {

    }
  }

  /**
   * Last of the runEmptyLoop methods: ten iterations, no side effects.
   */
  void runEmptyLoop14() {
    for(int i = 0; i<10; i++) {

    }
  }


    /**
     * Private, so the framework does not invoke it as part of the lifecycle. If called from this
     * class, it re-runs super.onCreate and swaps in another layout.
     */
    private void onCreate3(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView discards the previous view hierarchy of the window content.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_jobnwdb29_activity_aadhpfb31);
    }

    /**
     * Static print of "Hello". The method name does not change the output, which omits any further
     * words.
     */
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same single-line output. Note the class has several static printers with different names and
     * identical bodies.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints to System.out, not through android.util.Log. On Android the line still reaches logcat
     * under the System.out tag.
     */
    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints once per call; nothing is sent anywhere other than standard output.
     */
    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    public static void signalHello(String[] args) {
        System.out.println("Hello");
    }

    public static void presentHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of this print group, with the same contract as sayHelloOne.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each one-line getter from here to getWallDate returns a new Date for the moment of its own
     * call. None caches a value, so successive calls can return later times.
     */
    Date getDate() { return new Date(); }
    Date getTimestamp() { return new Date(); }
    Date getNow() { return new Date(); }
    Date getInstant() { return new Date(); }
    Date getToday() { return new Date(); }
    Date getCurrentDate() { return new Date(); }
    Date getLocalDate() { return new Date(); }
    Date getSystemDate() { return new Date(); }
    Date getDateNow() { return new Date(); }
    Date getTimeNow() { return new Date(); }
    Date getDateValue() { return new Date(); }
    Date getMoment() { return new Date(); }
    Date getClock() { return new Date(); }
    Date getStamp() { return new Date(); }
    Date getDateSnapshot() { return new Date(); }
    Date getRefDate() { return new Date(); }
    /**
     * Like the getters above, a new mutable Date each time.
     */
    Date getWallDate() { return new Date(); }

    /**
     * Throws RuntimeException wrapping Exception("Failed"). The catch variable is named ex here,
     * but the behaviour matches throwWrappedFailureOne.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always rethrows as unchecked; there is no return path.
     */
    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The wrapper is unchecked, so the compiler does not force callers to handle it. At run time,
     * though, it always arrives.
     */
    void throwUnchecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same failure chain. Each call allocates two exception objects with stack traces.
     */
    void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void abortWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Throws on every call regardless of any state. Nothing is checked before the throw.
     */
    void failOnChange() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void signalException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Throws immediately, before doing any other work.
     */
    void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void generateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Last of this thrower group. It behaves like throwWrapped.
     */
    void bailOutFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads t1, then compares up to two fresh readings against it. Exactly one of three lines
     * prints.
     */
    void checkTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Compares wall-clock readings, which can move backward only when the system clock is adjusted
     * between reads.
     */
    void probeClockMonotonicity() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockStability() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison. Example: t1 = 40, later readings 41 and 41, so the forward message prints.
     */
    void inspectClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void assessClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints one line; it returns no result for the caller to test.
     */
    void testTimeOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void auditClockProgress() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void scanClockDelta() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void examineTimeMovement() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last clock check in this group, with the same three-way logic as checkTimeDirection.
     */
    void measureTimeShift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations and returns at once. It does not sleep, yield or block, so it
     * provides no measurable delay.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same empty ten-step loop, with no side effects.
     */
    void idleCycle() {
        for (int i = 0; i < 10; i++) { }
    }

    void delayTick() {
        for (int i = 0; i < 10; i++) { }
    }

    void waitTen() {
        for (int i = 0; i < 10; i++) { }
    }

    void burnCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    void noopPass() {
        for (int i = 0; i < 10; i++) { }
    }

    void emptyRun() {
        for (int i = 0; i < 10; i++) { }
    }

    void stallCycle() {
        for (int i = 0; i < 10; i++) { }
    }

    void pollIdle() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Does not call Thread.yield; it only runs the empty loop and returns.
     */
    void yieldSlice() {
        for (int i = 0; i < 10; i++) { }
    }

    void dummyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    void tickNoop() {
        for (int i = 0; i < 10; i++) { }
    }

    void zeroWork() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) { }
    }

    void skipPass() {
        for (int i = 0; i < 10; i++) { }
    }

    void holdCycle() {
        for (int i = 0; i < 10; i++) { }
    }

    void padCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Last of this loop group: ten iterations and no effect.
     */
    void nullSpin() {
        for (int i = 0; i < 10; i++) { }
    }

  /**
   * Private; it repeats the super call and sets yet another layout if invoked from within the
   * class.
   */
  private void onCreate4(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Replaces the current content view with this layout resource.
    setContentView(R.layout.lingdang_com_zalveren_miaolive_mchyeab26_activity_zyhttvb47);
  }

	/**
	 * Static print of "Hello". The parameter is named greetings but, like args elsewhere, is never
	 * read.
	 */
	public static void printGreeting1(String[] greetings) {
		System.out.println("Hello");
	}

	public static void printGreeting2(String[] greetings2) {
		System.out.println("Hello");
	}

	public static void printGreeting3(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting4(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting5(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Parameter name args2 has no effect; the output is the same single line.
	 */
	public static void printGreeting6(String[] args2) {
		System.out.println("Hello");
	}

	public static void printGreeting7(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting8(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting9(String[] args3) {
		System.out.println("Hello");
	}

	public static void printGreeting10(String[] greetings3) {
		System.out.println("Hello");
	}

	public static void printGreeting11(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting12(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting13(String[] greetings) {
		System.out.println("Hello");
	}

	/**
	 * Last of the printGreeting methods, with the same single-line output.
	 */
	public static void printGreeting14(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Marking t1 final only stops reassignment inside the method; the comparison logic matches the
	 * other clock checks.
	 */
	void checkClockMonotonic1() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic2() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic3() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic4() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic5() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Throws RuntimeException with cause Exception("Failed"). The catch variable is e, and the
	 * behaviour is as in throwWrappedFailureOne.
	 */
	void throwWrappedFailure1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same three-reading check with a final reference value.
	 */
	void checkClockMonotonic6() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic7() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic8() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockMonotonic9() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always throws; the wrapped cause keeps the message "Failed".
	 */
	void throwWrappedFailure4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure7() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure8() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure9() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Example: t1 = 50, next reading 49 after a clock step back, so the travelling line prints and
	 * no third reading is taken.
	 */
	void checkClockMonotonic10() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedFailure10() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure11() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure12() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Prints exactly one line per call.
	 */
	void checkClockMonotonic11() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedFailure13() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFailure14() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same logic; output depends only on the clock readings.
	 */
	void checkClockMonotonic12() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedFailure15() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockMonotonic13() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Unconditional wrapped failure.
	 */
	void throwWrappedFailure16() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same clock check; the blank line before the closing brace does not change anything.
	 */
	void checkClockMonotonic14() {
		final long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void throwWrappedFailure17() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Last numbered thrower: RuntimeException wrapping Exception("Failed").
	 */
	void throwWrappedFailure18() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


    /**
     * Static print of "Hello" with an unread array argument.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes to System.out only; the parameter does not affect the output.
     */
    public static void helloToConsole(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws on every call, with the wrapped Exception as the cause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current moment.
     */
    Date now() {
        return new Date();
    }

    void failImmediately() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads timestamp, then compares fresh readings. Exactly one message prints.
     */
    void compareClockReadings() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws the unchecked wrapper.
     */
    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportTimeFlow() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison of wall-clock readings.
     */
    void checkClockProgress() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    void describeTimeFlow() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * New Date per call.
     */
    Date createDate() {
        return new Date();
    }

    Date newDate() {
        return new Date();
    }

    void compareTimestamps() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date today() {
        return new Date();
    }

    /**
     * Three possible outputs chosen by two comparisons against fresh readings.
     */
    void inspectClock() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Unconditional failure; getCause() returns the Exception created just above it.
     */
    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTime() {
        return new Date();
    }

    void checkTimeMoving() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh mutable Date.
     */
    Date makeDate() {
        return new Date();
    }

    /**
     * Prints one of three messages, based on currentTimeMillis readings.
     */
    void printTimeDirection() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Private and not reached by lifecycle dispatch. If called, super.onCreate runs again and the
     * content view becomes a different layout.
     */
    private void onCreate5(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swaps the window content for this layout, dropping the previous hierarchy.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_mqjssw22_activity_zpahkh7);
    }

    /**
     * New Date reflecting the moment of construction.
     */
    Date timestampDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    Date dateNow() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    /**
     * Throws RuntimeException wrapping Exception("Failed").
     */
    void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date presentDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call, as the name states.
     */
    void failUnconditionally() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date obtainDate() {
        return new Date();
    }

    /**
     * Never returns; the caller receives an unchecked exception.
     */
    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wall-clock comparison; only a clock step back triggers the first message.
     */
    void verifyClockForward() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Unconditional wrapped failure.
     */
    void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date buildDate() {
        return new Date();
    }

    Date captureDate() {
        return new Date();
    }

    /**
     * Prints one line per call from fresh readings.
     */
    void reportClockProgress() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date snapshotDate() {
        return new Date();
    }

    Date clockDate() {
        return new Date();
    }

    Date readDate() {
        return new Date();
    }

    /**
     * Always throws, with the cause preserved.
     */
    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: timestamp = 8000, next reading 7995 after an adjustment, so "Time travelling, woo
     * hoo!" prints.
     */
    void checkForTimeTravel() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date fetchDate() {
        return new Date();
    }

    /**
     * Always rethrows as unchecked.
     */
    void surfaceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date produceDate() {
        return new Date();
    }

    Date generateDate() {
        return new Date();
    }

    Date instantDate() {
        return new Date();
    }

    /**
     * Last clock check in the file, with the same three-way logic.
     */
    void observeClock() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations with no side effects.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    /**
     * Same empty loop; removing calls to it changes no output.
     */
    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    /**
     * Does not wait on anything; it returns as soon as the ten iterations finish.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void emptyLoop() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void tenIterations() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void skipTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void cycleTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    void stepTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

    /**
     * Last method in the class: ten empty iterations and no effect.
     */
    void walkTen() {
        for (int i = 0; i < 10; i++) {
            // Do nothing
        }
    }
}
