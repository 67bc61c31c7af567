/*
 * Declares three public static int arrays, each an ordered list of attribute ids grouped under one
 * styleable name.
 */
package com.jallenia.clear;

public final class R$styleable {
  /**
   * The array reference is final, but its elements can still be written by any caller.
   */
  public static final int[] ViewStyle={
      2130968674, 2130968676, 2130969952, 2130969953,
      2130969954, 2130969955, 2130969956
  };

  public static final int[] SwitchButton={
      2130969042, 2130969043, 2130969044, 2130969045,
      2130969218, 2130970811
  };

  public static final int[] ViewPagerIndicator={
      2130971056, 2130971057, 2130971058, 2130971059,
      2130971060, 2130971061, 2130971062, 2130971063,
      2130971064, 2130971065
  };
}
