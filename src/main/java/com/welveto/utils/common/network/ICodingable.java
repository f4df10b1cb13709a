package com.welveto.utils.common.network;

/**
 * Transforms response bytes before they are read as text. NetWork passes bytes through unchanged
 * when none is bound.
 */
public interface ICodingable {
    byte[] decode(byte[] bArr);

    byte[] encode(byte[] bArr);
}
