/*
 * Builds one OkHttp client from a Configuration, wraps it in Retrofit and hands out
 * AnalyticsServer proxies. Each outgoing request first passes the header interceptor, which adds
 * the configured headers, and then a lazily created logging interceptor set to level NONE.
 * Retrofit uses a Gson converter and the configured host as its base URL. The interceptor must
 * exist before the client is built, which is why the constructor sets up the lazy holder first.
 * Every server from createServer shares this one client.
 */
package app.analytics.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import sdk.analytics.Configuration;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsClient {
	private final Retrofit retrofit;
	private final OkHttpClient httpClient;
	private final Lazy loggingInterceptorLazy;
	/**
	 * Holds property metadata for the lazy logging interceptor; the static initializer fills its
	 * single entry once.
	 */
	static final KProperty[] delegates;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnalyticsClient.class), "loggingInterceptor", "getLoggingInterceptor()Lokhttp3/logging/HttpLoggingInterceptor;");
		Reflection.property1(property);
		properties[0] = property;
		delegates = properties;
	}

	/**
	 * Creates the interceptor through the factory on the first call, then returns that same
	 * instance on every later call.
	 */
	private HttpLoggingInterceptor getLoggingInterceptor() {
		Lazy lazy = this.loggingInterceptorLazy;
		KProperty property = delegates[0];
		return (HttpLoggingInterceptor) lazy.getValue();
	}

	/**
	 * Each call builds a new Retrofit proxy, but all of them use the client and base URL fixed in
	 * the constructor.
	 */
	public final AnalyticsServer createServer() {
		Object server = this.retrofit.create(AnalyticsServer.class);
		Intrinsics.checkNotNullExpressionValue(server, "retrofit.create(AnalyticsServer::class.java)");
		return (AnalyticsServer) server;
	}

	public AnalyticsClient(Configuration config) {
		Lazy lazy;
		{
			// The lazy holder must be assigned before the client is built below, because building
			// the client reads it through getLoggingInterceptor.
			Intrinsics.checkNotNullParameter(config, "config");
			lazy = LazyKt.lazy(LoggingInterceptorFactory.instance);
			this.loggingInterceptorLazy = lazy;
		}
		// Interceptors run in the order they were added, so the logging interceptor sees the
		// request after the headers have been added.
		this.httpClient = (new OkHttpClient.Builder()).addInterceptor(new HeaderInterceptor(config.getHeaders())).addInterceptor(this.getLoggingInterceptor()).build();
		// Retrofit's baseUrl throws IllegalArgumentException for a host string that does not parse
		// as an HTTP URL.
		Retrofit retrofit = (new Retrofit.Builder())
		.addConverterFactory(GsonConverterFactory.create())
		.client(httpClient)
		.baseUrl(config.getHost())
		.build();
		Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …ost)\n            .build()");
		this.retrofit = retrofit;
	}

	/**
	 * Supplies the logging interceptor to the lazy holder. Because its level is NONE, it passes
	 * traffic through without logging.
	 */
	static final class LoggingInterceptorFactory extends Lambda implements Function0 {
		public static final LoggingInterceptorFactory instance;

		public final HttpLoggingInterceptor createInterceptor() {
			HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
			interceptor.level(HttpLoggingInterceptor.Level.NONE);
			return interceptor;
		}

		@Override
		public Object invoke() {
			return this.createInterceptor();
		}

		LoggingInterceptorFactory() {
			super(0);
		}

		static {
			instance = new LoggingInterceptorFactory();
		}
	}
}
