package com.cmcc.fj12580;

/**
 * 配置类
 */
public final class AppConfig {

    /**调试模式*/
    public final static boolean DEBUG = true;
}
