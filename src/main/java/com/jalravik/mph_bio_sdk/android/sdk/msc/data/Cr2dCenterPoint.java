package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * The centre point of a CR2D challenge on the preview, reported as the capture's data.
 */
public class Cr2dCenterPoint extends Cr2dPoint implements CaptureData {
}
