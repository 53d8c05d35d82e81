/*
 * Action run by a caller; it may throw BadParametersException.
 */
package morpho.urt.msc.models;

import morpho.rt.imageconvert.BadParametersException;

public interface MSCCallback {
  void Callback() throws BadParametersException;
}
