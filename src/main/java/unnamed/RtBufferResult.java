/*
 * Pairs an integer id with an RTBuffer, passing null as the third argument.
 */
package unnamed;

import morpho.urt.msc.models.RTBuffer;

    public final class RtBufferResult extends KeyValuePair {
        public RtBufferResult(int id, RTBuffer value) {
            super(id, value, null);
        }
    }
