package unnamed;

/**
 * One step over the shared state that the implementing class holds.
 */
public interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
