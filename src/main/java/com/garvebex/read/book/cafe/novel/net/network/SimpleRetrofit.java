/*
 * Client for the "/backend" path of ServerEndpoint with 3-second timeouts. When the base URL
 * contains "https", its connections are limited to TLS 1.2 and five listed cipher suites.
 */
package com.garvebex.read.book.cafe.novel.net.network;

import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;

import java.util.Collections;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class SimpleRetrofit extends BaseRetrofit {
    private static final int TIME_OUT = 3;

    public static SimpleRetrofit getInstance(){
        // Returns the instance cached in BaseRetrofit under this class's name, constructing it on
        // first use.
        return getInstance(SimpleRetrofit.class, SimpleRetrofit::new);
    }

    private void handleSsl(OkHttpClient.Builder builder){
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA)
                .build();
        // Replaces every connection spec, so this client then refuses cleartext connections and
        // TLS versions other than 1.2.
        builder.connectionSpecs(Collections.singletonList(spec));
    }

    @Override
    public String getBaseUrl() {
        return ServerEndpoint.url("/backend");
    }

    @Override
    public int provideTimeout() {
        // Replaces the base default of 12 seconds; each of connect, read and write gets 3 seconds.
        return TIME_OUT;
    }

    @Override
    public OkHttpClient.Builder wrapOkHttpBuilder(OkHttpClient.Builder builder) {
        String baseUrl = getBaseUrl();
        // The check matches "https" anywhere in the URL, not only in the scheme.
        if (Utils.isNotBlank(baseUrl)
                && baseUrl.contains("https")) {
            handleSsl(builder);
        }
        return builder;
    }
}
