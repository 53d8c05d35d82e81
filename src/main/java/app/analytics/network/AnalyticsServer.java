package app.analytics.network;

import n3.y.l;

import sdk.analytics.model.AnalyticsData;

/**
 * Created by AnalyticsClient.createServer. sendEvent sends one AnalyticsData payload to /smartsdk.
 */
public interface AnalyticsServer {
	@l("/smartsdk")
	n3.b<Void> sendEvent(@n3.y.a AnalyticsData data);
}
