/*
 * Computes MD5 digests of a file's bytes or of a string's UTF-8 bytes. Both paths return the
 * digest as lower-case hex, two characters per byte, which gives 32 characters.
 */
package com.melrevik.mjtt_an_pro.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.xutils.common.util.IOUtil;

public final class MD5 {

    private static final char[] hexDigits =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private MD5() {
    }

    /**
     * Writes the high nibble, then the low nibble, of each byte. The & 0x0f discards sign
     * extension: byte 0xFA (-6) shifted right is -1, masked to 15, giving "f" and then "a". A null
     * array gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte byteVal : bytes) {
            sb.append(hexDigits[(byteVal >> 4) & 0x0f]);
            sb.append(hexDigits[byteVal & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Maps the entire file read-only and hashes it in one update. The stream and channel are
     * closed quietly in every case, while I/O errors propagate to the caller.
     */
    public static String md5(File file) throws IOException {
        FileInputStream is = null;
        FileChannel fileChannel = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            fileChannel = is.getChannel();
            MappedByteBuffer byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            md5.update(byteBuffer);
            byte[] result = md5.digest();
            return toHexString(result);
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm is rethrown unchecked, so callers handle only IOException.
            throw new RuntimeException(e);
        } finally {
            IOUtil.closeQuietly(is);
            IOUtil.closeQuietly(fileChannel);
        }
    }

    /**
     * Hashes the UTF-8 encoding, so a non-ASCII character contributes several bytes. A null str
     * throws NullPointerException.
     */
    public static String md5(String str) {
        byte[] result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            result = md5.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return toHexString(result);
    }
}
