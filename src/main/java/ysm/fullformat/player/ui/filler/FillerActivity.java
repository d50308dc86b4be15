/*
 * An Android Activity whose only lifecycle work is inflating one layout in onCreate. Beside it sit
 * helpers that share no state and never call one another: they print "Hello", wrap a checked
 * exception in a RuntimeException, run an empty ten-step loop, return the current time as a Date,
 * or compare three clock readings. Any of them can be called in any order.
 */
package ysm.fullformat.player.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import ysm.fullformat.player.R;

/**
 * Declares no fields, so no method depends on an earlier call having run.
 */
public class FillerActivity extends Activity {

  /**
   * The args parameter is never read; the method only writes one line to standard output.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Always ends by throwing, so the caller receives a RuntimeException whose getCause() is an
   * Exception with the message "Failed".
   */
  public void throwFailureOne() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The loop body is empty, so i goes from 0 to 9 and the method returns with no effect.
   */
  public void spinLoopOne() {
    for (int i = 0; i < 10; ++i) {}
  }

  /**
   * Each call builds a new Date from the current wall-clock time, so two calls give distinct
   * objects even when their times are equal.
   */
  public Date getCurrentDateOne() {
    return new Date();
  }

  /**
   * The clock is read three separate times. For example, start=1000, a second read of 1000 passes
   * the first test, and a third read of 1001 falls into the else branch. The first branch is
   * reached only if the wall clock is set backwards, because currentTimeMillis is not monotonic.
   */
  public void checkTimeTravelOne() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoopTwo() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateTwo() {
    return new Date();
  }

  /**
   * Uses the same three-reading comparison as checkTimeTravelOne, with the same outcomes.
   */
  public void checkTimeTravelTwo() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoopThree() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateThree() {
    return new Date();
  }

  public void checkTimeTravelThree() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoopFour() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateFour() {
    return new Date();
  }

  public void checkTimeTravelFour() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailureFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoopFive() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateFive() {
    return new Date();
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailureSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoopSix() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateSix() {
    return new Date();
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public void spinLoopSeven() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateSeven() {
    return new Date();
  }

  public void spinLoopEight() {
    for (int i = 0; i < 10; ++i) {}
  }

  public Date getCurrentDateEight() {
    return new Date();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The Activity contract requires the superclass call; Android throws if an onCreate override
    // skips it.
    super.onCreate(savedInstanceState);

    // Inflates the layout resource and sets it as this window's content.
    setContentView(R.layout.ic_ysm_fullformat_player_ui_zmrgwf5_activity_zlvgep15);
  }

  public Date getCurrentDateNine() {
    return new Date();
  }

  public Date getCurrentDateTen() {
    return new Date();
  }

  public Date getCurrentDateEleven() {
    return new Date();
  }

  public Date getCurrentDateTwelve() {
    return new Date();
  }

  /**
   * Like the other getCurrentDate methods, returns a new Date for the moment of the call.
   */
  public Date getCurrentDateThirteen() {
    return new Date();
  }
}
