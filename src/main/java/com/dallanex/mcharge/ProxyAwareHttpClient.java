package com.dallanex.mcharge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * HttpClient wrapper that delegates to an inner client and, on WAP
 * connections, routes requests through the carrier's proxy.
 */
public final class ProxyAwareHttpClient implements HttpClient {
    /**
     * Connection and socket timeout (60 sec).
     */
    private static final int SOCKET_OPERATION_TIMEOUT = 60 * 1000;

    /**
     * The delegated client instance.
     */
    private static HttpClient delegate;

    /**
     * Public and mutable, but not read anywhere in this class.
     */
    public static long cacheSize = 256;

    /**
     * Stack trace taken at the creation of this instance.
     */
    private RuntimeException creationStackTrace;

    /**
     * Create a new HttpClient with reasonable defaults (which you can update).
     *
     * @param userAgent to report in your HTTP requests
     * @param context   used to detect the active network and its proxy
     * @return ProxyAwareHttpClient for you to use for all your requests.
     */
    public static ProxyAwareHttpClient create(final String userAgent, Context context) {
        HttpParams params = new BasicHttpParams();

        // Turn off stale checking. Our connections break all the time anyway,
        // and it's not worth it to pay the penalty of checking every time.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);

        // Set the timeout in milliseconds until a connection is established.
        HttpConnectionParams
                .setConnectionTimeout(params, SOCKET_OPERATION_TIMEOUT);

        // Set the socket timeout in milliseconds for every read() performed on
        // the connection
        HttpConnectionParams.setSoTimeout(params, SOCKET_OPERATION_TIMEOUT);

        // Set the buffer size to avoid OOM exceptions
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        // Don't handle redirects -- return them to the caller.
        HttpClientParams.setRedirecting(params, false);

        // Set the specified user agent and register standard protocols.
        if (userAgent != null) {
            HttpProtocolParams.setUserAgent(params, userAgent);
        }
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        //设置https
        X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(hostnameVerifier);
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

        final ClientConnectionManager manager = new ThreadSafeClientConnManager(params,
                schemeRegistry);

        // A WAP proxy is set only on a single, non-wifi network whose APN name in extra info
        // matches; other APN names go direct.
        if (!CommonUtil.hasMultipleNetworks(context) && !CommonUtil.isWifi(context)) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ni = conMgr.getActiveNetworkInfo();
            String extraInfo = null;
            if (ni != null) {
                extraInfo = StringUtils.trim(ni.getExtraInfo());
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                extraInfo = extraInfo.toLowerCase();
                // The APN name is trimmed and lower-cased first, so case and spacing do not affect
                // the match.
                if (extraInfo.equals("cmwap") || extraInfo.equals("uniwap") || extraInfo.equals("3gwap")) {
                    final HttpHost proxy = new HttpHost("10.0.0.172", 80, "http");
                    params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                } else if (extraInfo.equals("ctwap:cdma")) {
                    final HttpHost proxy = new HttpHost("10.0.0.200", 80, "http");
                    params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
            }
        }

        return new ProxyAwareHttpClient(manager, params);
    }

    static final ThreadLocal requestLog = new ThreadLocal();

    static final HttpRequestInterceptor requestInterceptor =
            new RequestLogInterceptor();

    volatile ConnectionHolder connectionHolder;

    private ProxyAwareHttpClient(ClientConnectionManager ccm, HttpParams params) {
        // delegate is static, so every new instance replaces the client the earlier instances use.
        delegate = new InnerHttpClient(this, ccm, params);
        creationStackTrace = new IllegalStateException(
                "AndroidHttpClient created and never closed");
    }

    /**
     * Builds a curl command line equivalent to the given request.
     *
     * @param request      the request to dump
     * @param logAuthToken whether Authorization and Cookie headers are included
     */
    static String dumpAsCurl(HttpUriRequest request, boolean logAuthToken) throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("curl ");
        for (Header header : request.getAllHeaders()) {
            // Authorization and Cookie headers are dropped unless logAuthToken is true.
            if (!logAuthToken
                    && (header.getName().equals("Authorization") ||
                    header.getName().equals("Cookie"))) {
                continue;
            }
            builder.append("--header \"");
            builder.append(header.toString().trim());
            builder.append("\" ");
        }

        URI uri = request.getURI();

        // add in the params that were passed to apache to create the
        // httpUriRequest
        // so we can have the full url
        if (request instanceof RequestWrapper) {
            HttpRequest original = ((RequestWrapper) request).getOriginal();
            if (original instanceof HttpUriRequest) {
                uri = ((HttpUriRequest) original).getURI();
            }
        }

        builder.append("\"");
        builder.append(uri);
        builder.append("\"");

        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntityEnclosingRequest entityRequest = (HttpEntityEnclosingRequest) request;
            HttpEntity entity = entityRequest.getEntity();
            // The body is read only when it can be replayed; an unknown length (-1) also passes
            // the under-1024 check.
            if (entity != null && entity.isRepeatable()) {
                if (entity.getContentLength() < 1024) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    entity.writeTo(stream);
                    String entityString = stream.toString();

                    builder.append(" --data-ascii \"").append(entityString)
                            .append("\"");
                } else {
                    builder.append(" [TOO MUCH DATA TO INCLUDE]");
                }
            }
        }

        return builder.toString();
    }// end dumpAsCurl

    /**
     * org.apache.http.client.HttpClient
     * ---------------------------------------------------------------------------
     */
    @Override
    public Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler)
            throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(target, request, responseHandler);
        }

        // Each execute throws IOException when no delegate exists instead of failing with a null
        // reference.
        throw new IOException("网络异常");
    } // end execute

    @Override
    public Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler, HttpContext context)
            throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(target, request, responseHandler, context);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    public Object execute(HttpUriRequest request, ResponseHandler responseHandler)
            throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(request, responseHandler);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    public Object execute(HttpUriRequest request, ResponseHandler responseHandler, HttpContext context)
            throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(request, responseHandler, context);
        }

        throw new IOException("网络异常");

    } // end execute

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request)
            throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(target, request);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request,
                                HttpContext context) throws IOException {

        if (delegate != null) {
            return delegate
                    .execute(target, request, context);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException {

        if (delegate != null) {
            return delegate.execute(request);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context)
            throws IOException {
        if (delegate != null) {
            return delegate.execute(request, context);
        }

        throw new IOException("网络异常");
    } // end execute

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (creationStackTrace != null) {
            creationStackTrace = null;
        }
    } // end finalize

    @Override
    public ClientConnectionManager getConnectionManager() {
        return delegate.getConnectionManager();
    }

    @Override
    public HttpParams getParams() {
        return delegate.getParams();
    }
}
