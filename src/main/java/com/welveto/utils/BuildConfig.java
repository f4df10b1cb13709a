package com.welveto.utils;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
