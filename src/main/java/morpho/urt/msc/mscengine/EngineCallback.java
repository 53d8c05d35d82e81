/*
 * Answers each MSC callback by passing runTask a new CaptureTask built from this callback, with
 * fixed flags.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class EngineCallback implements MSCCallback{
    final MSCEngine engine;

    EngineCallback(MSCEngine e) {
        engine = e;
    }

    public void Callback(){
        engine.runTask(true, false, true, new CaptureTask(this));
    }
}
