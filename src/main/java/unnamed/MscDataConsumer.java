package unnamed;

public final class MscDataConsumer {
    /**
     * Accepts each level and ignores it; the body is empty.
     */
    public final void onDataReceived(com.jalravik.mph_bio_sdk.android.sdk.msc.data.l.d level) {
    }
}
