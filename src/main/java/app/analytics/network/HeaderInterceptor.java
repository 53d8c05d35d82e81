/*
 * Rebuilds each outgoing request with every configured header added, then passes it on down the
 * chain. The header map is fixed when the interceptor is constructed.
 */
package app.analytics.network;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import sdk.analytics.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
	private final Map<String, String> headers;

	public HeaderInterceptor(Map<String, String> headers) {
		Intrinsics.checkNotNullParameter(headers, "headers");
		this.headers = headers;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		// Iterates in the map's own order. addHeader appends, so a name that is already on the
		// request ends up with both values.
		Set entries = this.headers.entrySet();

		for (Object o : entries) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> header = (Map.Entry<String, String>) o;
			// Only the header name is logged, never its value.
			Logger.instance.error("Adding header " + header.getKey());
			builder.addHeader(header.getKey(), header.getValue());
		}

		// Sets the original method and body again, so the rebuilt request differs only by the
		// added headers.
		builder.method(request.method(), request.body());

		return chain.proceed(builder.build());
	}
}
