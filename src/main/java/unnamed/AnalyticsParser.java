/*
 * Decodes a fixed 108-byte little-endian record into an Mfacs value. parse checks the exact length
 * and wraps the array in a little-endian buffer kept in the static buffer field. It then reads
 * each field at a fixed absolute offset: one int at 0, one byte each at 4 to 27, and 4-byte floats
 * and ints from 28 to 104. The 45 values go, in offset order, to the Mfacs constructor. Nothing is
 * kept between calls except that static field, which each call replaces.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.jetbrains.annotations.NotNull;

/**
 * The AnalyticsParser class parses the binary analytics data structure.
 *
 * <p>This class is responsible for reading the 108 bytes long little-endian
 *     structure and extracting its values.</p>
 */
public final class AnalyticsParser {

    /**
     * Holds the buffer for the array given to the most recent parse call; each call overwrites it.
     * ByteBuffer.wrap makes it a view over the caller's array, not a copy.
     */
    public static ByteBuffer buffer;

    /**
     * Static instance of the nested {@link Companion} class responsible
     * for parsing the analytics data structure.
     */
    public static final Companion Companion = new Companion();

    /**
     * Parser class for the analytics data structure.
     */
    public static final class Companion {

        /**
         * Private, so the static Companion field is the only instance and parsing goes through it.
         */
        private Companion() {
        }

         /**
         * Method for parsing the analytics data structure.
         * @param data The binary data containing the analytics information.
         * @return A Mfacs instance with the parsed data.
         * @throws IllegalStateException if the data is not 108 bytes long.
         */
        @NotNull
        public final Mfacs parse(@NotNull byte[] data) {
            // The length must match exactly; 107 or 109 bytes both throw. The offsets below assume
            // the last float occupies bytes 104 to 107.
            if (data.length != 108) {
                throw new IllegalStateException("Analytics data should be 108 bytes long");
            }

            // Little-endian means the least significant byte comes first: bytes 0x10 0x00 0x00
            // 0x00 at offset 0 give size 16, where big-endian would give 268435456.
            AnalyticsParser.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);

            // Every read uses an absolute index, so the buffer position never moves and the reads
            // could run in any order.
            int size = AnalyticsParser.buffer.getInt(0);
            // Offsets 4 through 27 are single signed bytes, so a stored 0xFF comes back as -1.
            byte version = AnalyticsParser.buffer.get(4);
            byte retCode = AnalyticsParser.buffer.get(5);
            byte retCodeErrorCode = AnalyticsParser.buffer.get(6);
            byte initStatus = AnalyticsParser.buffer.get(7);
            byte initErrorCode = AnalyticsParser.buffer.get(8);
            byte captureStatus = AnalyticsParser.buffer.get(9);
            byte captureErrorCode = AnalyticsParser.buffer.get(10);
            byte extractionStatus = AnalyticsParser.buffer.get(11);
            byte extractionErrorCode = AnalyticsParser.buffer.get(12);
            byte comparisonStatus = AnalyticsParser.buffer.get(13);
            byte comparisonErrorCode = AnalyticsParser.buffer.get(14);
            byte initDeviceStatus = AnalyticsParser.buffer.get(15);
            byte initDeviceErrorCode = AnalyticsParser.buffer.get(16);
            byte resolutionStatus = AnalyticsParser.buffer.get(17);
            byte resolutionErrorCode = AnalyticsParser.buffer.get(18);
            byte trackFaceStatus = AnalyticsParser.buffer.get(19);
            byte trackFaceErrorCode = AnalyticsParser.buffer.get(20);
            byte trackFaceCombineStatus = AnalyticsParser.buffer.get(21);
            byte trackFaceCombineErrorCode = AnalyticsParser.buffer.get(22);
            byte faceSpoofingStatus = AnalyticsParser.buffer.get(23);
            byte faceSpoofingErrorCode = AnalyticsParser.buffer.get(24);
            byte extractTemplateStatus = AnalyticsParser.buffer.get(25);
            byte extractTemplateErrorCode = AnalyticsParser.buffer.get(26);
            byte compareTemplateScoreStatus = AnalyticsParser.buffer.get(27);
            // From offset 28 every field is 4 bytes wide; twelve floats fill offsets 28 through
            // 72.
            float processTime = AnalyticsParser.buffer.getFloat(28);
            float engineExternalMemory = AnalyticsParser.buffer.getFloat(32);
            float engineInternalMemory = AnalyticsParser.buffer.getFloat(36);
            float processExternalMemory = AnalyticsParser.buffer.getFloat(40);
            float processInternalMemory = AnalyticsParser.buffer.getFloat(44);
            float processCPUTotal = AnalyticsParser.buffer.getFloat(48);
            float processPercentageCPUUser = AnalyticsParser.buffer.getFloat(52);
            float processPercentageCPUSys = AnalyticsParser.buffer.getFloat(56);
            float processPercentageCPUKernel = AnalyticsParser.buffer.getFloat(60);
            float processPercentageCPUUserProc = AnalyticsParser.buffer.getFloat(64);
            float processPercentageCPUSysProc = AnalyticsParser.buffer.getFloat(68);
            float processPercentageCPUKernelProc = AnalyticsParser.buffer.getFloat(72);
            // Offsets 76 through 92 hold five ints in the same byte order.
            int numberCPUCores = AnalyticsParser.buffer.getInt(76);
            int productVersion = AnalyticsParser.buffer.getInt(80);
            int biomModalityType = AnalyticsParser.buffer.getInt(84);
            int faceSpoofingDllTHClose = AnalyticsParser.buffer.getInt(88);
            int faceSpoofingDllTHMedium = AnalyticsParser.buffer.getInt(92);
            // The last three floats sit at 96, 100 and 104; 104 + 4 = 108 reaches the end of the
            // array exactly.
            float captureFrameVariance = AnalyticsParser.buffer.getFloat(96);
            float captureFrameVarianceRef = AnalyticsParser.buffer.getFloat(100);
            float CaptureProtocolScore = AnalyticsParser.buffer.getFloat(104);


            // Arguments are positional and follow the offset order. Swapping two arguments of the
            // same type still compiles but stores values in the wrong fields.
            return new Mfacs(
                    size, version, retCode, retCodeErrorCode,
                    initStatus, initErrorCode, captureStatus, captureErrorCode,
                    extractionStatus, extractionErrorCode, comparisonStatus, comparisonErrorCode,
                    initDeviceStatus, initDeviceErrorCode, resolutionStatus, resolutionErrorCode,
                    trackFaceStatus, trackFaceErrorCode, trackFaceCombineStatus, trackFaceCombineErrorCode,
                    faceSpoofingStatus, faceSpoofingErrorCode, extractTemplateStatus, extractTemplateErrorCode,
                    compareTemplateScoreStatus, processTime, engineExternalMemory, engineInternalMemory,
                    processExternalMemory, processInternalMemory, processCPUTotal, processPercentageCPUUser,
                    processPercentageCPUSys, processPercentageCPUKernel, processPercentageCPUUserProc, processPercentageCPUSysProc,
                    processPercentageCPUKernelProc, numberCPUCores, productVersion, biomModalityType,
                    faceSpoofingDllTHClose, faceSpoofingDllTHMedium, captureFrameVariance, captureFrameVarianceRef, CaptureProtocolScore
            );
        }
    }
}
