/*
 * Checks that the sample lookups map an engine value back to its sample constant: PkFormat.getEnum
 * returns the enum, while IrisQuality.getEnum returns the constant's name as a String.
 */
package app.biometric.sample;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.biometric.sample.iris.IrisQuality;
import app.biometric.sample.pk.PkFormat;
import biometric.type.QualityCheck;
import biometric.type.TemplateFormat;

public class SampleLookupsTest {

    @Test
    public void engineValuesFindTheirSampleConstants() {
        assertEquals(PkFormat.PKLITE, PkFormat.getEnum(TemplateFormat.PKLITE));
        assertEquals("FOCUS", IrisQuality.getEnum(QualityCheck.FOCUS));
    }
}
