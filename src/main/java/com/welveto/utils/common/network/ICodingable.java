/*
 * Reversible byte transform; NetWork applies decode to each response before turning it into text.
 */
package com.welveto.utils.common.network;

public interface ICodingable {
    byte[] decode(byte[] data);

    byte[] encode(byte[] data);
}
