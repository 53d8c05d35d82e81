package app.analytics.network;

import n3.s;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import sdk.analytics.Configuration;

import w2.e0.j;
import kotlin.g;
import kotlin.h;
import reflect.l;
import reflect.m;
import reflect.t;
import reflect.y;

/**
 * Puts the configured headers and logging into one OkHttp client, then builds the Retrofit
 * instance that serves AnalyticsServer.
 */
public final class AnalyticsClient {
	private final s retrofit;
	private final OkHttpClient httpClient;
	private final g loggingInterceptorLazy;
	static final j[] delegates;

	static {
		j[] properties = new j[1];
		t property = new t(y.b(AnalyticsClient.class), "loggingInterceptor", "getLoggingInterceptor()Lokhttp3/logging/HttpLoggingInterceptor;");
		y.f(property);
		properties[0] = property;
		delegates = properties;
	}

	private HttpLoggingInterceptor getLoggingInterceptor2() {
		g lazy = this.loggingInterceptorLazy;
		j property = delegates[0];
		return (HttpLoggingInterceptor) lazy.getValue();
	}

	public final AnalyticsServer createServer() {
		Object server = this.retrofit.b(AnalyticsServer.class);
		l.b(server, "retrofit.create(AnalyticsServer::class.java)");
		return (AnalyticsServer) server;
	}

	public AnalyticsClient(Configuration config) {
		g lazy;
		{
			// The lazy holder must be assigned before the client is built below, because building
			// the client reads it through getLoggingInterceptor2.
			l.f(config, "config");
			lazy = h.a(LoggingInterceptorFactory.instance);
			this.loggingInterceptorLazy = lazy;
		}
		// The header interceptor is added before logging, so logging sees requests that already
		// carry the configured headers.
		this.httpClient = (new OkHttpClient.Builder()).addInterceptor(new HeaderInterceptor(config.getHeaders())).addInterceptor(this.getLoggingInterceptor2()).build();
		// Uses httpClient, so every call made through the created server goes through both
		// interceptors.
		s retrofit = (new s.b())
		.a(n3.x.a.a.f())
		.f(httpClient)
		.b(config.getSendingNetwork())
		.d();
		l.b(retrofit, "Retrofit.Builder()\n     …ost)\n            .build()");
		this.retrofit = retrofit;
	}

	/**
	 * Factory given to the lazy holder. Each invoke builds a new interceptor.
	 */
	static final class LoggingInterceptorFactory extends m implements w2.z.c.a {
		public static final LoggingInterceptorFactory instance;

		public final HttpLoggingInterceptor createInterceptor() {
			HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
			// At NONE nothing is logged. Raising the level would start logging requests, including
			// the added headers.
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
