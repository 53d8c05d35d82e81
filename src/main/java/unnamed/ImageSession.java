package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ImageSession {
	public Map<Integer, com.jalravik.mph_bio_sdk.android.sdk.msc.data.f> framesByIndex = new HashMap<>();
	/**
	 * -1 in both bounds means no frame has been indexed yet.
	 */
	public int minIndex = -1;
	public int maxIndex = -1;
	public com.jalravik.mph_bio_sdk.android.sdk.msc.data.f body;
	public com.jalravik.mph_bio_sdk.android.sdk.msc.data.d header;
	public boolean loaded = false;
}
