/*
 * Sets up an Android activity whose framework entry point, onCreate, inflates one layout. Every
 * other member is a self-contained helper that reads no fields, since the class declares none, and
 * calls none of the other helpers. The helpers repeat a few shapes: static methods that print
 * "Hello", methods that return a new Date, methods that compare later clock reads with an earlier
 * one, methods that throw a checked exception wrapped in a RuntimeException, and ten-step loops
 * with empty bodies. Three private methods repeat the onCreate steps with other layouts. With no
 * shared state, the helpers can be called in any order.
 */
package com.zalveren.miaolive.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

/**
 * Extends android.app.Activity itself, so the lifecycle callbacks and setContentView used below
 * come straight from that class.
 */
public class PlaceholderActivity extends Activity {

    /**
     * Static, so it runs with no activity instance or lifecycle. args is never read, so null, an
     * empty array or any contents give the same result: one line, "Hello" followed by the line
     * separator, written to System.out.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Any class can call PlaceholderActivity.printHelloFour(null) without creating the activity;
     * the null array is never dereferenced, so no NullPointerException arises.
     */
    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The string literal is a compile-time constant, so every call prints the same interned
     * "Hello".
     */
    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * println on PrintStream never throws IOException; a failed write is only recorded and can be
     * seen afterwards through System.out.checkError().
     */
    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSixteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeventeen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEighteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNineteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a String[] like a Java entry point, but only a method named main qualifies as one, so
     * this runs only when called explicitly.
     */
    public static void printHelloTwenty(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds; Date is
     * mutable, so a caller that changes the returned object affects no other call's result.
     */
    Date createDateOne() {
        return new Date();
    }

    Date createDateTwo() {
        return new Date();
    }

    /**
     * The value comes from the adjustable system clock, so two results can go backwards if the
     * device time is changed between calls; getTime() gives milliseconds since the Unix epoch.
     */
    Date createDateThree() {
        return new Date();
    }

    /**
     * Reads the clock once into initialTime, then again inside each test, so the two tests look at
     * different instants. Example: with initialTime 1000, a second read of 1000 fails the
     * less-than test and a third read of 1001 prints the forward message; only a third read still
     * at 1000 prints the still message.
     */
    void checkClockOne() {
        long initialTime = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, which can be set back, so this branch can be
        // taken even though time has passed.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Time resolution is one millisecond; any finer detail of the moment of the call is lost.
     */
    Date createDateFour() {
        return new Date();
    }

    /**
     * The checked Exception is thrown and caught within the same method and then wrapped, so every
     * call ends by throwing a RuntimeException and callers need no throws clause.
     */
    void raiseWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps its stack trace in the chain; this constructor also
            // sets the wrapper's message to e.toString(), which here is "java.lang.Exception:
            // Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * new Date() equals new Date(System.currentTimeMillis()), so two calls in the same millisecond
     * return distinct objects for which equals is true but == is false.
     */
    Date createDateFive() {
        return new Date();
    }


    Date createDateSix() {
        return new Date();
    }

    Date createDateSeven() {
        return new Date();
    }

    Date createDateEight() {
        return new Date();
    }

    /**
     * The Date carries no time zone; a zone only enters when it is formatted, for example by
     * toString.
     */
    Date createDateNine() {
        return new Date();
    }

    /**
     * Both tests compare with initialTime, never with each other. With initialTime 1000 and a
     * second read of 999, the first branch wins and the clock is not read a third time.
     */
    void checkClockTwo() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateTen() {
        return new Date();
    }

    /**
     * The clock is read two or three times per call; the third read happens only when the
     * less-than test fails, because an else-if chain stops at its first true condition.
     */
    void checkClockThree() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateEleven() {
        return new Date();
    }

    Date createDateTwelve() {
        return new Date();
    }

    /**
     * Exactly one of the three fixed lines is printed per call, and nothing is returned, so that
     * line is the only outcome a caller can observe.
     */
    void checkClockFour() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The test uses raw long values, so a backward step of a single millisecond, such as
     * initialTime 5000 and a next read of 4999, already takes the first branch.
     */
    void checkClockFive() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Example: with initialTime 6000, a second read of 6000 and a third read of 5999 after a step
     * back, the less-than test has already failed and 5999 is not equal, so the forward message
     * prints although the clock moved back.
     */
    void checkClockSix() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Since both the try and the catch end in a throw, the try statement cannot complete normally;
     * the compiler would reject any statement placed after it as unreachable.
     */
    void raiseWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A caller catching RuntimeException finds "Failed" through getCause().getMessage(); a handler
     * for Exception also catches it, as RuntimeException is a subclass.
     */
    void raiseWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * initialTime is a local, so each call starts from a fresh reading and nothing carries over
     * between calls.
     */
    void checkClockSeven() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateThirteen() {
        return new Date();
    }

    /**
     * With initialTime 2000, a second read of 2000 fails the first test; a third read of 2000 then
     * prints the still message, while 2001 there prints the forward one.
     */
    void checkClockEight() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new Exception is built on every call, so its stack trace records this method and whichever
     * caller invoked it this time.
     */
    void raiseWrappedFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No logging happens before the throw, so the only record of the failure is the exception the
     * caller receives.
     */
    void raiseWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Since currentTimeMillis tracks the settable wall clock rather than a monotonic source, the
     * branch taken reflects clock changes as well as elapsed time.
     */
    void checkClockNine() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTen() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The framework calls this override when the activity is created; savedInstanceState is null
     * on a first launch and holds saved state on recreation, and it goes to the superclass
     * unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the framework throws SuperNotCalledException if an onCreate override
        // skips this call.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named by this generated R constant and makes it the
        // window's content view, replacing any view set earlier.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_gldtmv21_activity_zyllnab26);
    }

    /**
     * No statement in the try block can complete normally, so the catch runs on every call and the
     * method has no normal return.
     */
    void raiseWrappedSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The catch parameter is Exception, which matches the thrown object exactly, so no other
     * handler is consulted.
     */
    void raiseWrappedTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each branch's text is fixed, so the printed line tells which comparison held but not by how
     * many milliseconds the reads differed.
     */
    void checkClockEleven() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wrapping turns the checked Exception into an unchecked one, which is why the method
     * signature declares nothing despite the throw.
     */
    void raiseWrappedEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nothing is cached: each call allocates, so callers that want one shared timestamp must keep
     * the first returned Date.
     */
    Date createDateFourteen() {
        return new Date();
    }

    Date createDateFifteen() {
        return new Date();
    }

    Date createDateSixteen() {
        return new Date();
    }

    Date createDateSeventeen() {
        return new Date();
    }

    /**
     * If the clock moves forward between the second and third reads, neither the less-than nor the
     * equality test holds and the forward message prints, even when the second read matched
     * initialTime.
     */
    void checkClockTwelve() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseWrappedTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never returns null; the constructor always yields a Date, and the caller owns the new
     * object.
     */
    Date createDateEighteen() {
        return new Date();
    }

    void raiseWrappedThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseWrappedFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Output goes to System.out, not through android.util.Log, so the line appears wherever the
     * runtime sends standard output.
     */
    void checkClockThirteen() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Package-private, so only classes in this package can call it.
     */
    Date createDateNineteen() {
        return new Date();
    }

    void checkClockFourteen() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateTwenty() {
        return new Date();
    }

    Date createDateTwentyOne() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9, ten passes with an empty body; i lives only in the loop and nothing
     * else changes, so a call has no observable effect.
     */
    void spinLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The bound 10 is a literal, so the count never depends on input or state.
     */
    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The counter is an int local; no heap allocation or field access happens during the loop.
     */
    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * With no side effects, the runtime may drop the loop entirely, so the time a call takes is
     * not something to depend on.
     */
    void spinLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopEleven() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * start is the baseline for both tests. Example: with start 7000, a second read of 7001 fails
     * the less-than test and a third read of 7001 fails equality, so the forward message prints.
     */
    void checkClockDirection10() {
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
     * Returns a new Date on each call, never a shared one, so changing it with setTime leaves
     * later results untouched.
     */
    Date getCurrentDate5() {
        return new Date();
    }

    /**
     * The loop variable increments from 0 until it reaches 10, then the method returns; there is
     * no early exit.
     */
    void idleLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Every call throws; a caller that wants to continue must catch RuntimeException, and
     * getCause() then returns the original Exception.
     */
    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores its parameter; the output is the same five letters on every call.
     */
    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns nothing and throws nothing of its own; each branch only prints one fixed line.
     */
    void checkClockDirection8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate16() {
        return new Date();
    }

    /**
     * Same ten empty passes; the method has no parameters that could change the count.
     */
    void idleLoop12() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getCurrentDate14() {
        return new Date();
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Because the cause is attached, printStackTrace on the wrapper also prints a "Caused by"
     * section for the original Exception.
     */
    void throwFailure18() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop13() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A clock reading below start can only come from the wall clock being set back between the two
     * reads.
     */
    void checkClockDirection7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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

    void idleLoop11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Static, so calling it needs no Context and works outside the Android lifecycle.
     */
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * An instance method, but it uses no instance state; the activity need not be created for it
     * to throw.
     */
    void throwFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Example: with start 3000 and second and third reads of 3000, the less-than test fails, the
     * equality test holds, and "Time stood still!" prints.
     */
    void checkClockDirection13() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The message "Failed" is fixed, so every call's cause carries the same text and only the
     * stack trace tells calls apart.
     */
    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate3() {
        return new Date();
    }

    /**
     * int i cannot overflow here; it stops at 10, far below Integer.MAX_VALUE.
     */
    void idleLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDirection4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes no arguments and returns void, so repeated calls always do the same ten empty passes.
     */
    void idleLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockDirection12() {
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
     * Throws from inside the catch block; there is no finally clause, so nothing runs between the
     * wrap and the exit.
     */
    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello19(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello18(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate7() {
        return new Date();
    }

    void idleLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each call prints just one line; how lines from calls on different threads interleave depends
     * on System.out.
     */
    void checkClockDirection11() {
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
     * The result's toString formats the time in the device's default time zone, while getTime()
     * stays independent of any zone.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    Date getCurrentDate6() {
        return new Date();
    }

    /**
     * Reads the clock up to three times and prints one line; the branch depends only on those
     * readings.
     */
    void checkClockDirection1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getCurrentDate2() {
        return new Date();
    }

    /**
     * The Exception object lives only for this call; after wrapping, the RuntimeException holds
     * the only reference to it.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The wrapper's stack trace starts in the catch block, while the cause's starts at the throw
     * inside the try.
     */
    void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure17() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello17(String[] args) {
        System.out.println("Hello");
    }

    void idleLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A second read below start prints the time-travel line without a third read; otherwise a
     * third read decides between the still and forward lines.
     */
    void checkClockDirection3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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

    /**
     * Each result is independent; comparing two with before() or after() orders them by their
     * millisecond values.
     */
    Date getCurrentDate13() {
        return new Date();
    }

    void checkClockDirection14() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDirection5() {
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
     * Returns right after one allocation, with no locking or I/O involved.
     */
    Date getCurrentDate9() {
        return new Date();
    }

    void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirection6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate8() {
        return new Date();
    }

    Date getCurrentDate12() {
        return new Date();
    }

    /**
     * Example: with start 1500, a second read of 1502 and a third read of 1503, neither test
     * holds, so the forward message prints.
     */
    void checkClockDirection2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure12() {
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
     * Private and not named onCreate, so it is not an override and the lifecycle calls onCreate,
     * not this method. When invoked directly, it calls Activity.onCreate, bypassing this class's
     * onCreate, and then sets a different layout.
     */
    private void onCreate2(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A second setContentView call replaces the whole content view, so after this runs only
        // this layout is shown.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_nfmeso14_activity_zxeqfcb28);
    }

    Date getCurrentDate11() {
        return new Date();
    }

    void checkClockDirection9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate4() {
        return new Date();
    }

    Date getCurrentDate15() {
        return new Date();
    }

    void throwFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If this exception is not caught on the main thread, it ends the app's process through the
     * default uncaught-exception handler.
     */
    void throwFailure16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Produces the same output as the other print helpers: one "Hello" line per call, with args
     * ignored.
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


    /**
     * The value is fixed at construction and does not advance as time passes; a later time needs
     * another call.
     */
    Date createDate01() {
        return new Date();
    }

    /**
     * Although it compares readings for order, this uses currentTimeMillis, whose readings can
     * decrease when the clock is set; the first branch covers exactly that case.
     */
    void checkClockMonotonic01() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate02() {
        return new Date();
    }

    /**
     * Callers must expect an exception on every call; no input or state lets it return normally.
     */
    void throwWrappedFailure01() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate03() {
        return new Date();
    }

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
     * Example: with first 8000 and a second read of 7990 after a clock correction, the less-than
     * test holds and the time-travel line prints.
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

    /**
     * The checked Exception never leaves the method unwrapped; only the RuntimeException escapes.
     */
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

    /**
     * Only one branch's message prints per call, and which one depends only on three millisecond
     * readings.
     */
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

    /**
     * Repeats the onCreate steps but is private, so it runs only through a direct call from within
     * this class. It passes the bundle to Activity.onCreate and then installs yet another layout.
     */
    private void onCreate3(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any content view set before, so the layout from the last of these calls is the
        // one shown.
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

    /**
     * The equality branch needs the third read to land in the same millisecond as first; any tick
     * between reads sends control to the forward branch.
     */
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

    /**
     * Building an Exception fills in its stack trace, so each call pays for capturing the current
     * frames before it throws.
     */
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

    /**
     * Ten passes over an empty body; the loop reads and writes only its own counter.
     */
    void spinLoop01() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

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

    /**
     * Takes no input and returns nothing, so every call behaves the same way.
     */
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

    /**
     * i starts at 0 and the test i < 10 fails once i reaches 10, giving ten passes.
     */
    void spinLoop21() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }


    /**
     * Private and not named onCreate, so the lifecycle does not call it. A direct call passes the
     * bundle to Activity.onCreate, skipping this class's override, and then replaces the content
     * view with its own layout.
     */
    private void onCreate4(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, as in onCreate; the layout constant is generated from the
        // app's resources.
        setContentView(R.layout.lingdang_com_zalveren_miaolive_skogos18_activity_agjwkhb33);
    }

    /**
     * Example: with timeNow 4000 and second and third reads of 4000, "Time stood still!" prints; a
     * third read of 4001 prints the forward line instead.
     */
    void checkClockTime1() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    /**
     * The first test short-circuits the chain: if it holds, only two clock reads happen in the
     * call.
     */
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

    /**
     * Example: with timeNow 9000 and a second read of 8999, the less-than test holds, the
     * time-travel line prints, and no third read is taken.
     */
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

    /**
     * Prints exactly one line and returns; no value or exception reports which branch ran.
     */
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

    /**
     * A reading below timeNow means the wall clock was moved back between the reads.
     */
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

    /**
     * timeNow is the baseline for both comparisons and is not refreshed between them.
     */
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

    /**
     * The semicolon after the for header is the whole body, so the loop runs ten empty passes and
     * the method then returns.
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

    /**
     * The same empty ten-pass loop written on one line; it behaves like the braced loops earlier
     * in the class.
     */
    void spinLoop5() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop6() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop7() {
        for (int i = 0;i < 10;i++);
    }

    /**
     * Nothing follows the loop, so the method returns as soon as i reaches 10.
     */
    void spinLoop8() {
        for (int i = 0;i < 10;i++);
    }

    void spinLoop9() {
        for (int i = 0;i < 10;i++);
    }

    /**
     * Returns a new Date for the current time on every call; the parentheses around the expression
     * change nothing.
     */
    Date getCurrentDate17() 
    { 
    return(new Date()); 
    }
}
