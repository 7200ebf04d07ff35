package com.zalveren.miaolive.filler;

import android.app.Activity;
import android.os.Bundle;

import com.hudong.qianmeng.R;

import java.util.Date;

/**
 * Activity that only inflates one layout in onCreate; every other member is a self-contained
 * helper that reads no field and touches no view.
 */
public class FillerActivity extends Activity {

  /**
   * Each printHelloN ignores args, so passing null or an empty array is fine; the eighteen
   * variants all print the same line.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }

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

  public static void printHello18(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a fresh Date for the current instant on each call, so two calls may differ by a few
   * milliseconds and never share an instance.
   */
  Date getCurrentDate1() {
    return new Date();
  }

  /**
   * Samples the clock once, then reads it again in each branch test; the later reads can land in
   * different milliseconds, so which message prints is not fixed.
   */
  void checkTimeDirection1() {
    long startTime = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, which can be set backwards, so this branch is
    // reachable even though it looks impossible.
    if(System.currentTimeMillis() < startTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the checked Exception is caught at once and rethrown unchecked, so callers need
   * no throws clause but every call fails with RuntimeException whose cause is the original.
   */
  void throwAndWrap1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  void throwAndWrap13() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  Date getCurrentDate2() {
    return new Date();
  }

  Date getCurrentDate3() {
    return new Date();
  }

  Date getCurrentDate4() {
    return new Date();
  }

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

  void throwAndWrap10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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
   * Calls super first, as Activity requires before setContentView; leaving it out makes the
   * framework throw SuperNotCalledException.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout id is generated from the resource name, so renaming the layout file means
    // changing this reference too.
    setContentView(R.layout.lingdang_com_zalveren_miaolive_hsyfsr17_activity_ziklpdc55);
  }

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

  void throwAndWrap7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  void throwAndWrap14() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  void throwAndWrap16() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  Date getCurrentDate21() {
    return new Date();
  }

  /**
   * Each runEmptyLoopN spins ten times with no body and leaves no state behind; the JIT may remove
   * it entirely.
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

  void runEmptyLoop14() {
    for(int i = 0; i<10; i++) {

    }
  }
}
