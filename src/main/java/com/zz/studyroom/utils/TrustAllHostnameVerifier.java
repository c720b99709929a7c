package com.zz.studyroom.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// 使用系统默认的主机名校验
public final class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once at class load; later default-verifier changes do not affect this class.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
