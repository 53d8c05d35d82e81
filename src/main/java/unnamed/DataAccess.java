package unnamed;

/**
 * What the template data source is built from. DataAccessProvider is the one implementation, and
 * DefaultTemplateDataSource casts back to it.
 */
public interface DataAccess {
}
