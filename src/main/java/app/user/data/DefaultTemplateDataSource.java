/*
 * Implements TemplateDataSource by delegating template operations to a BiometricTemplateStore and
 * user operations to a UserContentProvider, both taken from a DataAccessProvider. getInstance
 * builds one shared instance from the context on first use and returns that same instance
 * afterwards. Loaded templates and users pass through BiometricsConverter and CaptureMapper before
 * being returned.
 */
package app.user.data;

import android.content.ContentResolver;
import android.content.Context;

import java.util.List;
import java.util.UUID;

import app.ralraro.data.BiometricsConverter;
import app.ralraro.data.BiometricsData;
import app.ralraro.data.User;
import app.biometric.sample.base.ImageSample;
import app.user.data.model.UserRecord;
import unnamed.CaptureMapper;
import unnamed.DataAccess;
import unnamed.DataAccessProvider;

/**
 * Default implementation of {@link TemplateDataSource}, working on top of the stores provided by
 * the `DataAccess` abstraction.
 */
public class DefaultTemplateDataSource implements TemplateDataSource {

      public final BiometricTemplateStore templateStore;
      public final UserContentProvider userProvider;
      public static TemplateDataSource instance;

      /**
       * The argument must actually be a DataAccessProvider; any other DataAccess implementation
       * fails this cast with a ClassCastException.
       */
      public DefaultTemplateDataSource(DataAccess dataAccess) {
            DataAccessProvider provider = (DataAccessProvider) dataAccess;
            templateStore = provider.primaryStore;
            userProvider = provider.secondaryStore;
      }

      /**
       * The context matters only on the first call; later calls return the cached instance
       * whatever context is passed.
       */
      public static TemplateDataSource getInstance(Context context) {
            if (instance == null) {
                  DataAccessProvider dataAccess = DataAccessProvider.getInstance(context);
                  instance = new DefaultTemplateDataSource(dataAccess);
            }
            return instance;
      }

      @Override
      public void clearUserData(ContentResolver resolver, UUID userId) {
            // Templates are removed before the user record, so if deleting the user throws, the
            // templates are already gone.
            templateStore.deleteTemplates(userId);
            userProvider.deleteUser(userId);
      }

      @Override
      public List<ImageSample> loadTemplates(ContentResolver resolver,
                                             UUID userId) {
            List<BiometricsData> data = templateStore.getTemplates(userId);

            // Map data into templates
            return BiometricsConverter.toTemplateList.invoke(data);
      }

      @Override
      public List<UserRecord> loadUsers(ContentResolver resolver) {
            /* Load users from the database */
            List<User> users = userProvider.loadAll();
            /*  Map Users into records */
            return CaptureMapper.INSTANCE.toCaptures(users);
      }

      @Override
      public int countTemplates(ContentResolver resolver, UUID userId) {
            return templateStore.countTemplates(userId);
      }

      @Override
      public int deleteTemplates(ContentResolver resolver, UUID userId) {
            return templateStore.deleteTemplates(userId);
      }
}
