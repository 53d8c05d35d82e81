/*
 * Process-wide dispatcher that picks the request module able to handle a RequestType. Building it
 * also creates the NetworkManager singleton, and configure passes connection settings down to that
 * manager's network modules. Callers obtain it through getInstance and then call execute to get a
 * module.
 */
package app.license.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import app.license.request.CreateLicenseRequest;
import app.license.request.CreateLicenseV3Request;
import app.license.request.CreateLicenseWithApiKeyRequest;
import app.license.request.LicenseRequest;
import app.license.request.RequestType;

public class LogicManager {
    protected static LogicManager instance;

    protected NetworkManager networkManager = null;
    protected ArrayList<LicenseRequest> logicModules = null;


    protected LogicManager(Context context) {
        networkManager = NetworkManager.getInstance(context);


        logicModules = new ArrayList<LicenseRequest>();

        registerModules();
    }

    /**
     * Lazy, unsynchronized singleton: only the first call's context is used, and later contexts
     * are ignored.
     */
    public static LogicManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogicManager(context);
        }

        return instance;
    }

    /**
     * Probes modules in registration order and returns the first whose checkRequestType does not
     * throw, so a type accepted by two modules goes to the earlier one. Any exception from a probe
     * counts as a rejection.
     */
    public LicenseRequest execute(RequestType requestType) {
        for (LicenseRequest logicModule : logicModules) {
            try {
                logicModule.checkRequestType(requestType);
                return logicModule;
            }
            catch (Exception e) {
                // ignore without stack trace
            }
        }

        // Reached only when every registered module rejected the type.
        throw new NoSuchElementException("Not logic request module available for this request: " + requestType);
    }

    /**
     * The order of these adds sets the probe order used by execute.
     */
    protected void registerModules() {
        logicModules.add(new CreateLicenseRequest());
        logicModules.add(new CreateLicenseWithApiKeyRequest());
        logicModules.add(new CreateLicenseV3Request());
    }

    public void configure(ConnectionSettings connectionSettings) {
        networkManager.configure(connectionSettings);
    }
}
