/*
 * Posts one AnalyticsData body to /smartsdk; the Call<Void> result carries no response body.
 */
package app.analytics.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import sdk.analytics.model.AnalyticsData;

public interface AnalyticsServer {
	@POST("/smartsdk")
	Call<Void> sendEvent(@Body AnalyticsData data);
}
