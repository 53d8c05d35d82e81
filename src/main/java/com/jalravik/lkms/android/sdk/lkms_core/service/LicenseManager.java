package com.jalravik.lkms.android.sdk.lkms_core.service;

import android.content.Context;
import android.os.Bundle;

import com.jalravik.lkms.android.sdk.deviceenvironment.DeviceEnvironment;
import com.jalravik.lkms.android.sdk.lkms_core.content_provider.SqlLicenseStore;

import java.util.List;
import java.util.NoSuchElementException;

import app.license.config.ConnectionSettings;
import app.license.config.LicenseErrorCode;
import app.license.config.LogicManager;
import app.license.request.RequestType;
import app.license.error.ExceptionFactory;
import app.license.error.LicenseException;
import app.license.error.LicenseFormatException;
import app.license.error.ResourceException;
import app.license.error.ServiceUnavailableException;
import app.license.model.License;
import lombok.SneakyThrows;

/**
 *
 * This class provides the possibility to create licenses with the
 * LKMS-Server. It is possible to get a local stored license or check a licenses validity locally.
 *
 */
public class LicenseManager {

	/**
	 * create a license.
	 * 
	 * @param context
	 *            - a Context instance.
	 * @param settings
	 *            - {@link ConnectionSettings} for the license server connection.
	 * @param lkmsServerUrl
	 *            - the license server url
	 * @param apiKey
	 *            - the activation key for license creation
	 * @param profileId
	 *            - the license profile id
	 * @throws LicenseException
	 *             thrown if the license could not be created
	 */
	public static License createLicense(Context context,
			ConnectionSettings settings, String lkmsServerUrl, String apiKey,
			String profileId) throws LicenseException {

		// Only context, lkmsServerUrl, apiKey and profileId are checked here; settings is passed
		// on to LogicManager.configure unchecked.
		if (context == null) {
			throw new IllegalArgumentException("context must not be null");
		}

		if (lkmsServerUrl == null) {
			throw new IllegalArgumentException("lkmsServerUrl may not be null");
		}

		// trim() makes a whitespace-only key such as "   " count as empty, the same as null.
		if (apiKey == null || apiKey.trim().length() <= 0) {
			throw new IllegalArgumentException(
					"apiKey must not be null or empty");
		}

		if (profileId == null || profileId.trim().length() <= 0) {
			throw new IllegalArgumentException(
					"profileId must not be null or empty");
		}

		// These three bundle entries, plus context and settings, are all the command receives.
		Bundle params = new Bundle();
		params.putString("PARAM_URL", lkmsServerUrl);
		params.putString("PARAM_APIKEY", apiKey);
		params.putString("PARAM_PROFILE_ID", profileId);

		return executeLicenseCommand(context, settings, params,
				RequestType.CREATE_LICENSE_V3);
	}

	/**
	 * The command's result is stored only after execute returns; if execute throws, the previously
	 * stored licenses stay in place.
	 */
	private static License executeLicenseCommand(Context context,
			ConnectionSettings settings, Bundle params, RequestType commandId)
			throws LicenseException {
		LogicManager lm = LogicManager.getInstance(context);
		lm.configure(settings);

		License license = (License) lm.execute(commandId).handle(context,
				params);
		// the new license replaces all stored ones
		SqlLicenseStore.getInstance(context).deleteAll(
				context.getContentResolver());

		// Insert runs after deleteAll, so afterwards this is the only stored license; if the
		// insert throws, the store is left empty.
		SqlLicenseStore.getInstance(context).insert(
				context.getContentResolver(), license);
		return license;
	}

	/**
	 * get the license stored on the devices persistence
	 * 
	 * @param context
	 *            a Context instance.
	 * @throws ResourceException
	 *             thrown if no license could be found
	 */
	public static License getLicense(Context context) throws ResourceException {

		if (context == null) {
			throw new IllegalArgumentException("context may not be null");
		}

		List<License> licenses = SqlLicenseStore.getInstance(context).findAll(
				context.getContentResolver());
		// Only the first stored entry is returned; an empty store raises ResourceException instead
		// of returning null.
		if (!licenses.isEmpty()) {
			return licenses.get(0);
		}
		throw new ResourceException("No License available");
	}

	/**
	 * validates a local license.
	 * 
	 * @param context
	 *            - a Context instance.
	 * @throws ResourceException
	 *             thrown if no license could be found
	 * @throws LicenseFormatException
	 *             thrown if the license is invalid
	 * @throws ServiceUnavailableException
	 *             thrown if validation can not be done
	 */
	@SneakyThrows
	public static void validateLicense(Context context) {

		// @SneakyThrows lets the checked ResourceException and LicenseFormatException leave this
		// method without a throws clause.
		if (context == null) {
			throw new IllegalArgumentException("context may not be null");
		}

		List<License> licenses = SqlLicenseStore.getInstance(context).findAll(
				context.getContentResolver());
		if (licenses.isEmpty()) {
			throw new ResourceException("No License available");
		}

		try {
			License license = licenses.get(0);
			// The environment is reset before each new DeviceEnvironment, as in verifyLicense;
			// keep the two methods in the same order.
			DeviceEnvironment.resetEnvironment(context);
			DeviceEnvironment env = new DeviceEnvironment(context);

			if (!env.initialize(license.getData())) {
				throw new LicenseFormatException("Invalid License");
			}

		} catch (UnsatisfiedLinkError e) {
			// A missing native implementation surfaces as ServiceUnavailableException carrying the
			// link error's message.
			throw new ServiceUnavailableException(e.getMessage());
		}
	}

	/**
	 * verifies license
	 * 
	 * @param context
	 *            - a Context instance.
	 * @param profileId
	 *            - id of the stored license
	 * @param productCode
	 *            - the product code to verify the license for
	 * @throws ResourceException
	 *             thrown if the license could not be found
	 * @throws ServiceUnavailableException
	 *             thrown if verification can not be done
	 */
	@SneakyThrows
	public static Boolean verifyLicense(Context context, String profileId, String productCode)
			throws ResourceException, ServiceUnavailableException {

		License license = null;
		try {
			// find signals an unknown profileId with NoSuchElementException, which is turned into
			// ResourceException here.
			license = SqlLicenseStore.getInstance(context)
					.find(context.getContentResolver(), profileId);
		} catch (NoSuchElementException e) {
			throw new ResourceException("License with id " + profileId
					+ " not found");
		}

		try {
			DeviceEnvironment.resetEnvironment(context);
			DeviceEnvironment env = new DeviceEnvironment(context);

			Integer retVal = env.validate(license.getData(), productCode);
			// Returns true only for status 0; every other status throws, so false is never
			// returned.
			if (retVal == 0) {
				return true;
			} else {
				LicenseErrorCode code = LicenseErrorCode.forStatus(retVal);
				// Statuses with no known error code keep the raw value in the message, e.g.
				// "native code: 42".
				if (code.equals(LicenseErrorCode.UNKNOWN_ERROR)) {
					throw ExceptionFactory.createWithMessage(
							LicenseErrorCode.UNKNOWN_ERROR, "native code: "
									+ retVal);
				}
				throw ExceptionFactory.create(LicenseErrorCode
						.forStatus(retVal));
			}

		} catch (UnsatisfiedLinkError e) {
			throw new ServiceUnavailableException(e.getMessage());
		}
	}

}
