/*
 * Holds face data kept between calls: contours keyed by integer, the last contour, the head
 * position, the last angle and eye values, and a flag for a zero contour.
 */
package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceContour;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FacePosition;

import java.util.HashMap;
import java.util.Map;

public class ImageSession {
	public Map<Integer, FaceContour> contours = new HashMap<>();
	/**
	 * -1 in both means no angle has been sent yet.
	 */
	public int lastHeadAngle = -1;
	public int lastLeftEye = -1;
	public FaceContour lastContour;
	public FacePosition headPosition;
	public boolean hasZeroContour = false;
}
