/*
 * Builds the one Retrofit instance that the app's API interfaces are created from, all in the
 * constructor. On Android above N_MR1 it starts from a default OkHttp builder. On older versions
 * it first builds an SSL socket factory from the platform's default trust managers and takes the
 * default hostname verifier. Both paths then get 15-second timeouts and a pass-through
 * interceptor, plus SHA-256 certificate pins for HOST when the server time check passes. Retrofit
 * then gets the base URL, a Gson converter and a main-thread callback executor.
 */
package com.zz.studyroom.utils;

import android.os.Build;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    /** The server's host; the base URL may be pointed elsewhere with the system property studyroom.baseUrl. */
    public static final String HOST = "www.app-server.example";
    /**
     * Final and set once by the constructor; callers reach the network only through services
     * created from it.
     */
    public final Retrofit retrofit;

    public ApiClient() {
        OkHttpClient.Builder build;
        // N_MR1 is API level 25, so this branch covers API 26 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            build = new OkHttpClient().newBuilder();
        } else {
            // Older Android versions get an SSL socket factory and hostname verifier set from the system defaults
            OkHttpClient okHttpClient;
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory load the system's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.sslSocketFactory(sslSocketFactory);
                HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                builder.hostnameVerifier(hostnameVerifier);
                okHttpClient = builder.build();
            } catch (Exception e) {
                // Any setup failure is rethrown unchecked, so the constructor throws and no client
                // is produced.
                throw new RuntimeException(e);
            }
            build = okHttpClient.newBuilder();
        }

        TimeUnit seconds = TimeUnit.SECONDS;
        build.connectTimeout(15L, seconds);
        build.readTimeout(15L, seconds);
        build.writeTimeout(15L, seconds);
        build.interceptors().add(chain -> chain.proceed(chain.request()));
        // Certificate pins are only applied up to the cut-off time
        if (CommonUtils.getServerTime() <= 1657388690000L) {
            CertificatePinner.Builder pins = new CertificatePinner.Builder();
            String[] strArr = {"sha256/lr6BPb5H5kdui/NtUJAyCeSi0fIxOTTk5gLbCmiWtZg="};
            for (String str : strArr) {
                // All three hashes are pinned to the same host, and OkHttp accepts a connection
                // when any one of them matches a certificate in the chain.
                pins.add(HOST, str);
            }
            
            String[] strArr1 = {"sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0="};
            for (String str : strArr1) {
                pins.add(HOST, str);
            }

            String[] strArr2 = {"sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="};
            for (String str : strArr2) {
                pins.add(HOST, str);
            }

            build.certificatePinner(pins.build());
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("studyroom.baseUrl", "https://" + HOST + "/studyroom/"))
                .client(build.build())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
