package com.talrenia.vpnlib.utils;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Cac ham giao tiep voi thu vien native
 */
public class NativeUtils {
    /**
     * ham giup encode du lieu user gui len server
     */
    public native static byte[] nativePackTunData(int type, ByteBuffer pBuff, int nSize);

    /**
     * ham giup decode du lieu goi xuong
     */
    public native static byte[] nativeUnpackWanData(int type, ByteBuffer pBuff, int nSize);

    /**
     * Unlike the packet helpers in this class, this takes a Context rather than a type or buffer.
     */
    public native static boolean vp(Context context);

    public native static boolean vs(Context context);

    /**
     * Lay du lieu dang ky
     */
    public native static byte[] nativeGetRegPacket(int type, byte[] username, byte[] password, String os, String version);

    /**
     * Lay du lieu goi tin huy dang ky
     */
    public native static byte[] nativeGetUnregPacket(int type);

    /**
     * Lay goi tin giao tiep
     */
    public native static byte[] nativeGetKeepAlivePacket(int type);

    /**
     * Lay goi tin tung proxy
     */
    public native static byte[] nativeGetProxyPacket(int type);

    /**
     * phân tích gói tin đăng ký trả về
     */
    public native static boolean nativeParseRegAckPacket(int type, ByteBuffer pBuff, int nSize);

    /**
     * Kiem tra goi tin la goi giao tiep
     */
    public native static boolean nativeIsKeepAlivePacket(int type, ByteBuffer pBuff, int nSize);

    /**
     * Kiem tra goi tin la goi ack ket noi proxy
     */
    public native static boolean nativeParseProxyAckPacket(int type, ByteBuffer pBuff, int nSize);

    /**
     * Ngung su dung proxy
     */
    public native static byte[] nativeGetUnproxyPacket(int type);

    /**
     * Like the other packet builders here, this takes only the type and returns the packet bytes
     * produced in native code.
     */
    public native static byte[] nativeGetSpeedTestPacket(int type);
}
