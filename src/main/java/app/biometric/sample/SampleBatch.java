/*
 * Refinement of SampleBatchSource that adds no members of its own.
 */
package app.biometric.sample;

public interface SampleBatch extends SampleBatchSource {
}
