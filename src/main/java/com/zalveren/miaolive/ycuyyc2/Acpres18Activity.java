/*
 * Shows a single screen: onCreate, the only lifecycle override, calls the superclass and inflates
 * one layout resource. The class has no fields. Every other method is self-contained and shares no
 * state with onCreate or with any other method. Those methods fall into five repeated shapes:
 * clock comparisons that print to standard output, empty ten-pass loops, methods that always throw
 * a wrapped exception, methods that return a new Date, and static methods that print a fixed
 * greeting. None of them call each other or onCreate.
 */
package com.zalveren.miaolive.ycuyyc2;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

public class Acpres18Activity extends Activity {

 /**
  * Reads the wall clock up to three times: once into meow, once for the less-than test and, if
  * that test fails, once more for the equality test. The two branches therefore compare against
  * different readings.
  */
 void compareClock1()   {
               long meow = System.currentTimeMillis();
               // This is true only if the system clock was set back between the two reads, since
               // currentTimeMillis follows wall time and can move backwards.
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                // Reached when the third read lands in the same millisecond as meow; for example
                // meow 1000, second read 1000 and third read 1000.
                System.out.println("Time stood still!");} 
               else {
               // Example: meow 1000 and a second read of 1000 fail the first test, then a third
               // read of 1001 fails equality and lands here.
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Returns a new Date on each call, holding the current wall-clock time in milliseconds. Date is
   * mutable, so each caller gets its own object.
   */
  Date currentDate1()  {
               return new Date();
               } 
  /**
   * Always ends by throwing. The checked Exception is caught at once and rethrown inside a
   * RuntimeException, so callers need no throws clause and reach the original, with message
   * Failed, through getCause().
   */
  void failWithException1()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               // Wrapping keeps the original exception as the cause; the method never returns
               // normally.
               throw new RuntimeException(e);
               } } 
  /**
   * Same three-read comparison as compareClock1. Repeated calls can print different lines because
   * the result depends on when the reads fall.
   */
  void compareClock2()   {
               long meow = System.currentTimeMillis();
               // Time runs backwards here only if the wall clock was changed between the reads,
               // for example by a manual or automatic time change.
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Prints exactly one of three lines per call; output goes to System.out and nothing is returned.
   */
  void compareClock3()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * meow holds the first reading, and only the first comparison and the equality test take fresh
   * readings after it.
   */
  void compareClock4()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Runs ten passes, i from 0 to 9, with an empty body, so it has no effect beyond those
   * iterations.
   */
  void spinTenTimes1()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * Ten empty iterations; the loop variable is local and discarded on return.
   */
  void spinTenTimes2()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * Static, so it can be called without an instance. The array argument is ignored, and one line,
   * Hello, is written to System.out, which Android routes to the log.
   */
  public static void printHello1(final String args[])   {
               System.out.println("Hello");
               } 
  void compareClock5()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Same as failWithException1: it throws a RuntimeException whose cause is an Exception with the
   * message Failed.
   */
  void failWithException2()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void spinTenTimes3()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  void failWithException3()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  /**
   * The second and third reads can land in the same millisecond as meow, so the middle line is a
   * possible result, not only a rare one.
   */
  void compareClock6()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Example: meow 5000 and a second read of 4999 after a clock step back print the first line
   * without taking the third read.
   */
  void compareClock7()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Equality is tested against meow, not against the second read, so a clock that moves between
   * the second and third reads falls to the else branch.
   */
  void compareClock8()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * No state is kept between calls; each call starts from a fresh meow.
   */
  void compareClock9()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Returns a fresh Date on every call; two calls in the same millisecond give equal but distinct
   * objects.
   */
  Date currentDate2()   {
               return new Date();
               } 
  /**
   * Static like printHello1. The array parameter may be null, since it is never read.
   */
  public static void printHello2(final String args[])   {
               System.out.println("Hello");
               } 
  Date currentDate3()  {
               return new Date();
               } 
  /**
   * Returns normally after ten passes; nothing is printed or stored.
   */
  void spinTenTimes4()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  void spinTenTimes5()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * Never returns null; the value reflects the wall clock at the moment of the call.
   */
  Date currentDate4()   {
               return new Date();
               } 
  /**
   * Code after a call to this method never runs, since every path through it ends in a throw.
   */
  void failWithException4()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void spinTenTimes6()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  public static void printHello3(final String args[])   {
               System.out.println("Hello");
               } 
  /**
   * The clock values are only compared, never added or subtracted, so no arithmetic can overflow.
   */
  void compareClock10()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  void failWithException5()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  /**
   * Same logic as compareClock1; meow is local and discarded when the method returns.
   */
  void compareClock11()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  void spinTenTimes7()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * Prints Hello followed by a line separator, whatever the argument.
   */
  public static void printHello4(final String args[])   {
               System.out.println("Hello");
               } 
  /**
   * Same ten-pass empty loop as spinTenTimes1.
   */
  void spinTenTimes8()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  void spinTenTimes9()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * Three-way check of meow against later readings, printing the outcome to standard output.
   */
  void compareClock12()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  void compareClock13()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  void spinTenTimes10()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  /**
   * The catch block handles only the Exception thrown just above it; the new RuntimeException
   * escapes to the caller.
   */
  void failWithException6()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void failWithException7()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  public static void printHello5(final String args[])   {
               System.out.println("Hello");
               } 
  Date currentDate5()   {
               return new Date();
               } 
  void failWithException8()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  /**
   * The branch taken depends only on the system clock, since there are no parameters or fields to
   * influence it.
   */
  void compareClock14()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  public static void printHello6(final String args[])   {
               System.out.println("Hello");
               } 
  void failWithException9()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  public static void printHello7(final String args[])   {
               System.out.println("Hello");
               } 
  /**
   * The signature mirrors a main method, but the name differs, so the runtime never uses it as an
   * entry point.
   */
  public static void printHello8(final String args[])   {
               System.out.println("Hello");
               } 
  void compareClock15()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Behaves exactly like compareClock15 just above it.
   */
  void compareClock16()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Same as currentDate1; a caller may change the returned Date without affecting later calls.
   */
  Date currentDate6()   {
               return new Date();
               } 
  Date currentDate7()  {
               return new Date();
               } 
     /**
      * Activity requires onCreate to call the superclass and throws if it does not, so
      * super.onCreate must stay before the layout is set.
      */
     @Override
     protected void onCreate(final Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // Inflates the layout named by this resource id and makes it the activity's content.
     setContentView(R.layout.lingdang_com_zalveren_miaolive_ycuyyc2_activity_acpres18);
}

  /**
   * Empty loop; the runtime may optimize it away entirely, since it has no observable effect.
   */
  void spinTenTimes11()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  Date currentDate8()   {
               return new Date();
               } 
  /**
   * Callers that need the original checked exception must unwrap it with getCause().
   */
  void failWithException10()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void spinTenTimes12()   {
               for (int i=0; i<10; ++i) { 
               }
               } 
  void failWithException11()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void failWithException12()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  public static void printHello9(final String args[])   {
               System.out.println("Hello");
               } 
  Date currentDate9()  {
               return new Date();
               } 
  /**
   * Every call creates two new exception objects, one wrapped inside the other.
   */
  void failWithException13()   {
               try {
               throw new Exception("Failed");
               }
               catch (final Exception e) {
               throw new RuntimeException(e);
               } } 
  void compareClock17()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * The else branch also catches a third read below meow, because the second test checks only for
   * equality.
   */
  void compareClock18()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  Date currentDate10()   {
               return new Date();
               } 
  /**
   * Needs no Activity instance because it is static.
   */
  public static void printHello10(final String args[])   {
               System.out.println("Hello");
               } 
  Date currentDate11()  {
               return new Date();
               } 
  void compareClock19()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  /**
   * Returns new Date(), which holds the same instant as new Date(System.currentTimeMillis()).
   */
  Date currentDate12()  {
               return new Date();
               } 
  void compareClock20()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  public static void printHello11(final String args[])   {
               System.out.println("Hello");
               } 
  public static void printHello12(final String args[])   {
               System.out.println("Hello");
               } 
  void compareClock21()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  Date currentDate13()  {
               return new Date();
               } 
  void compareClock22()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  public static void printHello13(final String args[])   {
               System.out.println("Hello");
               } 
  /**
   * Same output as the other printHello methods.
   */
  public static void printHello14(final String args[])   {
               System.out.println("Hello");
    }

  void compareClock23()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  public static void printHello15(final String args[])   {
               System.out.println("Hello");
               } 
  /**
   * The last clock comparison in the class, with the same three-read logic as the others.
   */
  void compareClock24()   {
               long meow = System.currentTimeMillis();
               if (System.currentTimeMillis() < meow) { 
                System.out.println("Time travelling, woo hoo!"); } 
               else if (System.currentTimeMillis() == meow) {
                System.out.println("Time stood still!");} 
               else {
               System.out.println("Ok, time still moving forward");
               } } 
  Date currentDate14()  {
               return new Date();
               } 
  /**
   * The last Date helper, with the same behavior as the others.
   */
  Date currentDate15()  {
               return new Date();
               } 
  /**
   * The last of the empty loops; i stops at 10 and the method returns.
   */
  void spinTenTimes13()   {
               for (int i=0; i<10; ++i) { 
               }
               } 

}
