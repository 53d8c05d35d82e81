/*
 * Builds plugins with PluginFactory for a PluginGroup and checks them against the files under
 * assets/feature_configuration, read directly through AssetConfigReader. For INIT_BLOCK the
 * plugin's runFirstAlgorithm returns the path of its copy in storage, which must hold the asset's
 * exact bytes. For FINGER the listing is read twice and a PluginFeatureLoader passes each listed
 * file's bytes to a converter. PluginSelector is tested alone to show it accepts one init block
 * name and throws on a second.
 */
package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.PluginGroup;
import app.plugin.registry.PluginSelector;
import app.plugin.registry.error.DuplicateInitBlockException;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AssetConfigReader;
import unnamed.PluginFactory;

/**
 * The plugin files in assets/feature_configuration: listed per group, the init block copied to
 * storage for the engine, and each file's bytes handed to a converter.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginAccessTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initBlock_isCopiedToStorageAndItsPathReturned() throws Exception {
        // createPlugin yields a PluginService; for INIT_BLOCK the test casts it to PluginAccess to
        // reach runFirstAlgorithm.
        PluginAccess plugin = (PluginAccess) new PluginFactory(context, PluginGroup.INIT_BLOCK).createPlugin();

        String path = plugin.runFirstAlgorithm();

        File copy = new File(path);
        assertEquals("initBlock_FingerV9.dat", copy.getName());
        // Comparing every byte with the asset shows the copy is complete, not merely present under
        // the expected name.
        assertArrayEquals(new AssetConfigReader(context).readBytes("feature_configuration/initBlock_FingerV9.dat"),
                Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void fingerGroup_listsAndConvertsOnlyTheFingerPlugin() throws Exception {
        PluginService plugin = new PluginFactory(context, PluginGroup.FINGER).createPlugin();

        assertEquals(Collections.singletonList("feature_configuration/FINGER.dat"), plugin.getPluginList());
        // A second call must return the same single entry, so listing neither adds nor drops files
        // when repeated.
        assertEquals("listed again", Collections.singletonList("feature_configuration/FINGER.dat"), plugin.getPluginList());
        String[] converted = new PluginFeatureLoader(new AssetConfigReader(context), new FeatureConfigurator(), PluginGroup.FINGER)
                .convertTemplates(data -> {
                    String[] out = new String[data.length];
                    for (int i = 0; i < data.length; i++) {
                        out[i] = new String(data[i]);
                    }
                    return out;
                });
        assertEquals(1, converted.length);
        assertTrue(converted[0].startsWith("FINGER"));
    }

    @Test
    public void secondInitBlock_isRefused() throws Exception {
        PluginSelector selector = new PluginSelector(PluginGroup.INIT_BLOCK);
        // The first init block name is accepted and kept by this selector; asking the same
        // selector about a different init block throws DuplicateInitBlockException instead of
        // returning false.
        assertTrue(selector.isPluginAvailable("initBlock_FingerV9.dat"));

        assertThrows(DuplicateInitBlockException.class, () -> selector.isPluginAvailable("initBlock_STANDARD_FACE_F5_0_VID81.dat"));
    }
}
