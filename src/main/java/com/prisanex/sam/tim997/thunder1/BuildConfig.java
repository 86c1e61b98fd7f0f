package com.prisanex.sam.tim997.thunder1;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
