package unnamed;

/**
 * Single-block cipher. init must be called before processBlock, and reset returns to the state
 * left by the last init.
 */
public interface BlockCipher
{
	/**
	 * encrypting selects the direction. Unsuitable params cause IllegalArgumentException.
	 */
	public void init(
			    boolean           encrypting,
			    CipherParams    params)
			    throws IllegalArgumentException;

			    /**
			 * return the name of the algorithm implemented by the cipher implemented
			 * by this object.
			 *
			 * @return the algorithm's name.
			 */
			public String getAlgorithmName();

			/**
			 * return the block size for the cipher (in bytes).
			 *
			 * @return the block size for the cipher in question.
			 */
			public int getBlockSize();

			/**
			 * encrypt/decrypt a single block using the cipher.
			 *
			 * @param in the array containing the input data.
			 * @param inOff offset into the in array the data starts at.
			 * @param out the array the output data will be copied into.
			 * @param outOff the offset into the out array the output will start at.
			 * @exception InputDataException if there is a problem with the input data.
			 * @exception IllegalStateException if the cipher isn't initialised.
			 * @return the number of bytes processed and produced.
			 */
			public int processBlock(byte[]in, int inOff, byte[] out, int outOff)
			throws InputDataException, IllegalStateException;

			/**
			 * reset the cipher. After resetting the cipher is in the same state
			 * as it was after the last init (if there was one).
			 */
			public void reset();	
}
