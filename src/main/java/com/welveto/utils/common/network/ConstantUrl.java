/*
 * Holds the base endpoint URL for service requests.
 */
package com.welveto.utils.common.network;

public class ConstantUrl {
    public static String BASE_URL = "http://api.example/KDCServer/control/bossService";
}
