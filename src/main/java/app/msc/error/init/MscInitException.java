package app.msc.error.init;

public class MscInitException extends Exception {
    /**
     * Default -14 matches MSC_ERR_UNKNOWN, though the only constructor always overwrites both
     * fields.
     */
    public int errorCode = -14;
    public String message = "Unknown";

    /**
     * Starts with the creation of a new error
     *
     * @param errorCode  the code of error, you can use code of {@link app.msc.error.MscErrorCode}
     * @param message the error message, the reason of the exception
     */
    public MscInitException(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        // Reads this class's message field; getMessage() returns null because nothing is passed to
        // the Exception constructor.
        String builder = "MSC error during the initialization" +
                "\nMSC error code: " +
                errorCode +
                "\nMSC error message: " +
                message;
        return builder;
    }
}
