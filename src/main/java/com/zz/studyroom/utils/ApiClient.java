package com.zz.studyroom.utils;

import android.os.Build;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public final Retrofit retrofit;

    public ApiClient() {
        okhttp3.k0 build;
        if (Build.VERSION.SDK_INT > 25) {
            build = new okhttp3.l0_2().a();
        } else {
            // Older Android versions get a custom SSL socket factory and hostname verifier
            okhttp3.l0_2 okHttpClient;
            try {
                TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllTrustManager()};
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAllCerts, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                
                okhttp3.k0 builder = new okhttp3.k0();
                builder.f(sslSocketFactory);
                TrustAllHostnameVerifier allHostnameVerifier = new TrustAllHostnameVerifier();
                if (!allHostnameVerifier.equals(builder.t)) {
                    builder.A = null;
                }

                builder.t = allHostnameVerifier;
                okHttpClient = new okhttp3.l0_2(builder);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            build = okHttpClient.a();
        }

        TimeUnit seconds = TimeUnit.SECONDS;
        build.c(15L, seconds);
        build.g(15L, seconds);
        build.e(15L, seconds);
        build.c.add(new cf.b_2(1));
        // Certificate pins are only applied up to the cut-off time
        if (CommonUtils.getServerTime() <= 1657388690000L) {
            ArrayList<okhttp3.g_2> pins = new ArrayList<>();
            String[] strArr = {"sha256/lr6BPb5H5kdui/NtUJAyCeSi0fIxOTTk5gLbCmiWtZg="};
            for (String str : strArr) {
                pins.add(new okhttp3.g_2(str));
            }
            
            String[] strArr1 = {"sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0="};
            for (String str : strArr1) {
                pins.add(new okhttp3.g_2(str));
            }

            String[] strArr2 = {"sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M="};
            for (String str : strArr2) {
                pins.add(new okhttp3.g_2(str));
            }

            okhttp3.i_2 certificatePinner = new okhttp3.i_2(xd.j_2.N(pins), null);
            if (!certificatePinner.equals(build.u)) {
                build.A = null;
            }

            build.u = certificatePinner;
        }

        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app-server.example/studyroom/")
                .client(new okhttp3.l0_2(build))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
