/*
 * Process-wide registry of network request modules selected by LicenseAction. The constructor
 * registers the modules, execute returns the first module that accepts an action, and configure
 * pushes one ConnectionSettings object into every module.
 */
package app.license.config;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

import app.license.network.ActivateLicenseNetworkRequest;
import app.license.network.ActivationDataNetworkRequest;
import app.license.network.InitLicenseRequest;
import app.license.network.LicenseAction;
import app.license.network.NetworkRequest;

public class NetworkManager {
    protected static NetworkManager instance;


    protected ArrayList<NetworkRequest> modules = new ArrayList<NetworkRequest>();


    /**
     * Lazy, unsynchronized singleton; the context is passed to the constructor, which does not use
     * it.
     */
    public static NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }

        return instance;
    }

    /**
     * Uses the same search as LogicManager.execute: modules are probed in registration order, and
     * any exception from checkRequestType counts as a rejection.
     */
    public NetworkRequest execute(LicenseAction action) {
        for (NetworkRequest module : modules) {
            try {
                module.checkRequestType(action);
                return module;
            }
            catch (Exception e) {
               // ignore
            }
        }

        // An unchecked Android resource not-found exception signals that no module takes the
        // action.
        throw new Resources.NotFoundException("Not network module available for this request: " + action);
    }

    protected NetworkManager(Context context) {
        registerModules();
    }

    protected void registerModules() {
        modules.add(new InitLicenseRequest());
        modules.add(new ActivateLicenseNetworkRequest());
        modules.add(new ActivationDataNetworkRequest());
    }

    /**
     * Hands one settings object to each module that registerModules added.
     */
    public void configure(ConnectionSettings connectionSettings) {
        for (NetworkRequest request: modules) {
            request.setConfig(connectionSettings);
        }
    }
}
