package app.jose;

/**
 * JWS algorithm.
 */
public final class RsaSha256Algorithm extends Algorithm {


	
	/**
	 * RSASSA PKCS#1 v1.5 signature algorithm with SHA-256.
	 */
	public static final RsaSha256Algorithm RS256 = new RsaSha256Algorithm("RS256");


	/**
	 * Creates a new JWS algorithm.
	 *
	 * @param name The algorithm name (required).
	 */
	
	public RsaSha256Algorithm(final String name) {
	
		// Equality comes from Algorithm and uses the name only, so this equals a plain Algorithm
		// with the same name.
		super(name);
	}



}
