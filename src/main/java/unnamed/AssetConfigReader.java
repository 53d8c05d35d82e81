/*
 * Serves plugin and configuration data from the app's bundled assets through the PluginStorage
 * interface, using the context given at construction for every call. FileUtils handles path lookup
 * and copying an asset to a file. Listing goes straight to the AssetManager. Reading turns a
 * missing asset into a FileNotFoundException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.util.file.FileUtils;
import app.plugin.PluginStorage;

public final class AssetConfigReader implements PluginStorage {
    public final Context context;

    public AssetConfigReader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.plugin.PluginStorage
    public String getPluginPath(String str) {
        Intrinsics.checkNotNullParameter(str, "asset");
        return FileUtils.getFilesPath(this.context, str);
    }

    @Override // app.plugin.PluginStorage
    public void writeFile(String str, String str2) throws IOException {
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(str2, "outputFile");
        FileUtils.copyAssetToFile(this.context, str, str2);
    }

    @Override // app.plugin.PluginStorage
    public List<String> listFiles(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "path");
            Resources resources = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // AssetManager.list can throw IOException. The catch below passes it on unchanged
            // through rethrow, even though this method declares no checked exceptions.
            String[] items = resources.getAssets().list(str);
            Intrinsics.checkNotNullExpressionValue(items, "context.resources.assets.list(path)");
            return kotlin.collections.ArraysKt.asList(items);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.plugin.PluginStorage
    public byte[] readBytes(String str) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(str, "path");
        byte[] assetFile = FileUtils.readAsset(this.context, str);
        // FileUtils.readAsset reports an absent asset as null, which is turned here into the
        // declared checked exception naming the path.
        if (assetFile != null) {
            return assetFile;
        }
        throw new FileNotFoundException("Configuration file: " + str + " does not exist");
    }

    // Rethrows any exception, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast never fails at run time. The RuntimeException return type
        // lets callers write throw rethrow(...), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
